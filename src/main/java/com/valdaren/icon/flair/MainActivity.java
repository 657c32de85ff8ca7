/*
 * Hosts the app's main screen: an activity with a drawer on each side that swaps fragments into
 * R.id.content_frame, fetches the wallpaper manifest from a server and receives callbacks from the
 * wallpaper and icon-request background tasks. handleIntent routes incoming intents (search picks,
 * set-wallpaper requests and icon-pick actions), and onNavItemSelected routes the drawer ids built
 * in getNavDrawerConfiguration. Wallpaper state is shared through the static node field and the
 * WallpaperBoolean flags. loadData starts a request, onResponse stores the first category in node
 * and marks wallpapers ready, and every path that opens WallpaperFrag reads node.wallpaperList.
 * Each task callback pair shows and then dismisses a progress dialog, and a finished crop comes
 * back through onActivityResult, where it is applied as the wallpaper.
 */
package com.valdaren.icon.flair;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.valdaren.icon.flair.core.CurrentPixels;
import com.valdaren.icon.flair.core.IconLoad;
import com.valdaren.icon.flair.core.IntentUtil;
import com.valdaren.icon.flair.core.NetworkUtil;
import com.valdaren.icon.flair.core.NodeCategory;
import com.valdaren.icon.flair.core.NodeWallpaper;
import com.valdaren.icon.flair.core.OnFragmentClickListener;
import com.valdaren.icon.flair.core.RestClient;
import com.valdaren.icon.flair.core.RestClientHandler;
import com.soundcloud.android.crop.Crop;
import com.valdaren.icon.flair.dialog.ChangelogDialog;
import com.valdaren.icon.flair.dialog.ProgressDialogCrop;
import com.valdaren.icon.flair.dialog.ProgressDialogIconRequest;
import com.valdaren.icon.flair.dialog.settings.AppThemeDialog;
import com.valdaren.icon.flair.fragment.AboutFrag;
import com.valdaren.icon.flair.fragment.ContactFrag;
import com.valdaren.icon.flair.fragment.HelpFrag;
import com.valdaren.icon.flair.fragment.HomeFrag;
import com.valdaren.icon.flair.fragment.IconRequestFrag;
import com.valdaren.icon.flair.fragment.IconsFrag;
import com.valdaren.icon.flair.fragment.LauncherFrag;
import com.valdaren.icon.flair.fragment.LicenseFrag;
import com.valdaren.icon.flair.fragment.SettingsFrag;
import com.valdaren.icon.flair.fragment.WallpaperFrag;
import com.valdaren.icon.flair.fragment.WallpaperFullFrag;
import com.valdaren.icon.flair.fragment.drawer.AbstractNavDrawerActivity;
import com.valdaren.icon.flair.fragment.drawer.NavDrawerActivityConfiguration;
import com.valdaren.icon.flair.fragment.drawer.NavDrawerAdapter;
import com.valdaren.icon.flair.fragment.drawer.NavDrawerAdapterRight;
import com.valdaren.icon.flair.fragment.drawer.NavDrawerItem;
import com.valdaren.icon.flair.fragment.drawer.NavMenuHeader;
import com.valdaren.icon.flair.fragment.drawer.NavMenuItem;
import com.valdaren.icon.flair.fragment.icons.ClickBoolean;
import com.valdaren.icon.flair.fragment.icons.LoadBoolean;
import com.valdaren.icon.flair.util.ApplyTheme;
import com.valdaren.icon.flair.util.ChangeLogUtil;
import com.valdaren.icon.flair.util.booleans.WallpaperBoolean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AbstractNavDrawerActivity implements
		RestClientHandler.OnRestResponseHandler, AppThemeDialog.AlertPositiveListener_app_theme,
		OnFragmentClickListener, WallpaperFullFrag.TaskCallbacks, IconRequestFrag.TaskCallbacks {

	/*
	 * Variables for the main application
	 * */
	public static Activity activity;
	/**
	 * Static handler that getHandler returns; no code in this class assigns it.
	 */
	public static Handler mHandler;

	/**
	 * Full category list from the last manifest response; only its first entry is copied into
	 * node.
	 */
	public ArrayList<NodeCategory> mDataCat;
	/**
	 * Static, so it outlives the activity instance. It is also saved to and restored from the
	 * instance state under KEY_LIST_DATA, and it must be non-null before any WallpaperFrag is
	 * opened.
	 */
	public static NodeCategory node;
	/**
	 * Three separate dialogs: wallpaperLoading is the download progress bar, wallpaperCrop is the
	 * export wait and wallpaperWait blocks the screen until the first manifest response arrives.
	 */
	private ProgressDialog wallpaperLoading, wallpaperCrop, wallpaperWait;

	/*
	 * Fragment manager for fragment transactions
	 * */
	private FragmentManager fm = getSupportFragmentManager();

	private final String TAG = "MainActivity";
	/**
	 * Bundle key under which onSaveInstanceState stores node and onCreate reads it back.
	 */
	private final String KEY_LIST_DATA = "list_cache";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so it is already in place when the base class
		// builds the drawer layout. The drawer fields used below are read only after
		// super.onCreate returns.
		Log.i(TAG, "onCreate");

		// Apply theme and create activity
		ApplyTheme.applyThemeMain(this);
		super.onCreate(savedInstanceState);

		// Cleared on every creation, so wallpapers count as ready only once a response reaches
		// onResponse in this instance.
		WallpaperBoolean.setWallpaperReady(false);

		Crashlytics.start(this);

		// Activity to run methods
		activity = this;

		// Grab Wallpaper from internet
		loadData();

		// Stored licence check flag
		boolean licence_test = getSharedPreferences("PREFERENCE", 0)
				.getBoolean("license_check", false);

		// A fresh start picks the first screen from the stored "license_check" flag: HomeFrag once
		// it is true, otherwise LicenseFrag. Item 1 is checked because position 0 of the left list
		// is the header, which makes position 1 Home.
		if (savedInstanceState == null) {
			Log.i(TAG, "savedInstanceState is null");
			
			//Changelog popup window on new version
			changelogPopup();

			//Set first homescreen fragment, or the licence check until it has passed
			fm.beginTransaction()
					.replace(R.id.content_frame, licence_test ? new HomeFrag() : new LicenseFrag(),
							licence_test ? "HomeFrag" : "LicenseFrag")
					.commit();

			mDrawerListLeft.setItemChecked(1, true);
		} else {
			// On recreation the fragment manager restores the shown fragment itself, so only node
			// is read back here. It stays null if it was null when the state was saved.
			Log.i(TAG, "savedInstanceState not null");
			node = (NodeCategory) savedInstanceState.get(KEY_LIST_DATA);
		}

		// Runs on every creation, so a launch from a set-wallpaper or icon-pick intent is routed
		// even after recreation.
		handleIntent(getIntent());
	}

	@Override
	public void onStart() {
		// Reports a screen view for "MainActivity"; "&cd" is the analytics screen-name parameter.
		Log.i(TAG, "onStart");
		super.onStart();
		// Set screen name.
		ThemeApp.getGaTracker().send(
				MapBuilder.createAppView()
						.set("&cd", "MainActivity").build());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Reached when the activity is already running and gets a new intent; it goes through the
		// same routing as the launch intent.
		Log.i(TAG, "onNewIntent");
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		Log.i(TAG, "handleIntent");
		// The three checks below are independent ifs, so one intent is tested against all of them
		// in turn.
		String action = intent.getAction();
		
		// Intent for Icon Intent from Theme Search bar
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			// A search suggestion was chosen: the row's "suggest_icon_1" column holds the icon's
			// integer value.
			Log.i(TAG, "ACTION_VIEW");
			Uri uri = intent.getData();
			Cursor cursor = managedQuery(uri, null, null, null, null);
			// The icon is returned only in pick mode (ClickBoolean true, set by the icon-pick
			// branch below). Otherwise a toast tells the user how to enter pick mode.
			if (ClickBoolean.getValue()) {
				Log.i(TAG, "ClickBoolean = true");
				if (cursor != null) {
					cursor.moveToFirst();
					Integer selectedIcon = cursor.getInt(cursor
							.getColumnIndexOrThrow("suggest_icon_1"));
					Log.i("MainActivityList Click URI",
							String.valueOf(selectedIcon));

					// Return the selected icon to the caller
					IntentUtil.endWithIcon(this, selectedIcon);
				}
			} else {
				Toast.makeText(
						this,
						"To select icons from search you need to choose \"Select Picture\" when changing icons on homescreen",
						Toast.LENGTH_LONG).show();
			}
		}

		// Intent for Set Wallpaper Action
		WallpaperBoolean.setWallpaperAction(false);
		// The wallpaper-action flag is reset for every intent and set again only for
		// ACTION_SET_WALLPAPER. The comparison ignores case.
		if (action != null
				&& action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER)) {
			WallpaperBoolean.setWallpaperAction(true);
			Log.i(TAG, "ACTION_SET_WALLPAPER");
			// Only launch wallpaper section when initial wallpaper grab is done
			if (WallpaperBoolean.getWallpaperReady()) {
				Fragment walls = new WallpaperFrag();
				Bundle args = new Bundle();
				args.putSerializable("WallpaperFrag_data", node.wallpaperList);
				walls.setArguments(args);
				fm.beginTransaction()
						.replace(R.id.content_frame, walls, "WallpaperFrag")
						.commit();
				setTitle(getResources().getString(R.string.wallpaper_title));
				// Position 3 of the left list (header at 0) is Wallpapers.
				mDrawerListLeft.setItemChecked(3, true);
			} else if (!NetworkUtil.getNetworkState(this)) {
				// Alert dialog if no network is present
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("No Connection Found.");
				alert.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
				alert.setIcon(R.drawable.theme_icon);
				alert.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ThemeApp.getGaTracker().send(
								MapBuilder.createEvent("ui_action",
										"apply_wallpaper",
										"No Internet", null)
										.build());
					}
				});
				alert.show();
			} else {
				// Network present but wallpapers not loaded yet: load them and wait
				loadData();
				// Clearing the load flag is what makes onResponse dismiss wallpaperWait and open
				// WallpaperFrag once data arrives. The wait dialog cannot be cancelled, so it
				// stays until then.
				WallpaperBoolean.setWallpaperLoad(false);
				wallpaperWait = new ProgressDialog(this);
				wallpaperWait.setMessage("Initializing Wallpapers");
				wallpaperWait.setCancelable(false);
				wallpaperWait.show();
			}
		}

		// Intent for icon picker actions
		if (action != null
				&& (action.equalsIgnoreCase(Intent.ACTION_GET_CONTENT)
						|| action.equalsIgnoreCase(Intent.ACTION_PICK)
						|| action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")
						|| action.equalsIgnoreCase("com.novalauncher.THEME"))) {
			// Both branches open IconsFrag in pick mode; the only difference is that LoadBoolean
			// is set to true when IconLoad holds no app icons yet. Position 4 of the left list is
			// Icon Preview.
			Log.i(TAG, "ACTION_PICK");
			if (IconLoad.getIconsApps() == null) {
				LoadBoolean.setValue(true);
				fm.beginTransaction()
						.replace(R.id.content_frame, new IconsFrag(),
								"IconsFrag").commit();
				setTitle(getResources().getString(R.string.icon_title));
				mDrawerListLeft.setItemChecked(4, true);
				ClickBoolean.setValue(true);
			} else {
				fm.beginTransaction()
						.replace(R.id.content_frame, new IconsFrag(),
								"IconsFrag").commit();
				setTitle(getResources().getString(R.string.icon_title));
				mDrawerListLeft.setItemChecked(4, true);
				ClickBoolean.setValue(true);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.i(TAG, "onSaveInstanceState");
		// node is written only when present, so a restore before any response reads back null.
		if (node != null) {
			outState.putSerializable(KEY_LIST_DATA, node);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		Log.i(TAG, "getNavDrawerConfiguration");
		// Position 0 of each list is a header. Item ids 101–106 (left) and 201–206 (right) are the
		// values that onNavItemSelected switches on.
		NavDrawerItem[] menu = new NavDrawerItem[]{
				NavMenuHeader.create(1, "Header"),
				NavMenuItem.create(101, "Home", ApplyTheme.getDrawer_home(), true, this),
				NavMenuItem.create(102, "Apply", ApplyTheme.getDrawer_apply(), true, this),
				NavMenuItem.create(103, "Wallpapers", ApplyTheme.getDrawer_wallpaper(), true, this),
				NavMenuItem.create(104, "Icon Preview", ApplyTheme.getDrawer_icons(), true, this),
				NavMenuItem.create(105, "Request Icons", ApplyTheme.getDrawer_request(), true, this),
				NavMenuItem.create(106, "Help", ApplyTheme.getDrawer_help(), true, this), };

		NavDrawerItem[] menu_right = new NavDrawerItem[]{
				NavMenuHeader.create(1, "Header"),
				NavMenuItem.create(201, "Contact", ApplyTheme.getDrawer_contact(), true, this),
				NavMenuItem.create(202, "About", ApplyTheme.getDrawer_about(), true, this),
				NavMenuItem.create(203, "Settings", ApplyTheme.getDrawer_settings(), true, this),
				NavMenuItem.create(204, "Rate Theme", ApplyTheme.getDrawer_rate(), true, this),
				NavMenuItem.create(205, "More Themes / Zooper", ApplyTheme.getDrawer_more(), true, this),
				NavMenuItem.create(206, "Comments", ApplyTheme.getDrawer_comments(), true, this), };

		NavDrawerActivityConfiguration navDrawerActivityConfiguration = new NavDrawerActivityConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.activity_drawer);
		navDrawerActivityConfiguration.setDrawerLayoutId(R.id.drawer_layout);
		navDrawerActivityConfiguration.setLeftDrawerId(R.id.left_drawer);
		navDrawerActivityConfiguration.setRightDrawerId(R.id.right_drawer);
		navDrawerActivityConfiguration.setNavItems(menu);
		navDrawerActivityConfiguration.setNavItemsRight(menu_right);
		navDrawerActivityConfiguration.setDrawerShadow(R.drawable.app_drawer_shadow);
		navDrawerActivityConfiguration.setDrawerOpenDesc(R.string.theme_title);
		navDrawerActivityConfiguration.setDrawerCloseDesc(R.string.theme_title);
		// Each adapter gets the same array that is set as nav items, so list positions and ids
		// line up.
		navDrawerActivityConfiguration.setBaseAdapter(new NavDrawerAdapter(
				this, R.layout.activity_drawer_item_left, menu));
		navDrawerActivityConfiguration
				.setBaseAdapterRight(new NavDrawerAdapterRight(this,
						R.layout.activity_drawer_item_right, menu_right));

		return navDrawerActivityConfiguration;
	}

	//Handle Navigation drawer selected item
	public void onNavItemSelected(int id) {
		Log.i(TAG, "onNavItemSelected");
		// Rebuilds the options menu for whichever screen is about to appear.
		invalidateOptionsMenu();
		switch (id) {
		// Most branches clear WallBackPressed so that Back does not try to return to the wallpaper
		// grid from an unrelated screen. Case 103 leaves the flag as it is.
		case 101:
			// Home
			WallpaperBoolean.setWallBackPressed(false);
			Fragment welcome = new HomeFrag();
			fm.beginTransaction()
					.replace(R.id.content_frame, welcome, "HomeFrag").commit();
			break;
		case 102:
			// Apply theme
			WallpaperBoolean.setWallBackPressed(false);
			Fragment apply = new LauncherFrag();
			fm.beginTransaction()
					.replace(R.id.content_frame, apply, "LauncherFrag")
					.commit();
			break;
		// Three outcomes: no network shows an alert; a network but no data yet starts loadData and
		// a blocking wait dialog, and onResponse then opens the grid; data already loaded opens
		// WallpaperFrag at once.
		case 103:
			// Wallpaper
			if (!NetworkUtil.getNetworkState(this)) {
				// Alert dialog if no network is present.
				// Requires network connection to utilize cloud.
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle("No Connection Found.");
				alert.setMessage("Wallpapers are stored on Cloud Server. Please connect to the internet and try again");
				alert.setIcon(R.drawable.theme_icon);
				alert.setPositiveButton("Okay",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								ThemeApp.getGaTracker().send(
										MapBuilder.createEvent("ui_action",
												"apply_wallpaper",
												"No Internet", null)
												.build());
							}
						});
				alert.show();
			} else if (!WallpaperBoolean.getWallpaperReady()) {
				Log.i(TAG, "!wallpaperReady");
				//Initial wall load if empty.
				loadData();
				// Setting the load flag to false here is what tells onResponse to open the grid
				// when the data arrives.
				WallpaperBoolean.setWallpaperLoad(false);
				wallpaperWait = new ProgressDialog(this);
				wallpaperWait.setMessage("Initializing Wallpapers");
				wallpaperWait.setCancelable(false);
				wallpaperWait.show();
			} else {
				// Wallpaper loaded properly already
				Log.i(TAG, "wallpaperReady");
				Fragment walls = new WallpaperFrag();
				Bundle args = new Bundle();
				args.putSerializable("WallpaperFrag_data", node.wallpaperList);
				walls.setArguments(args);
				fm.beginTransaction()
						.replace(R.id.content_frame, walls, "WallpaperFrag")
						.commit();
			}
			break;
		case 104:
			// Icons Preview
			WallpaperBoolean.setWallBackPressed(false);
			fm.beginTransaction()
					.replace(R.id.content_frame, new IconsFrag(), "IconsFrag")
					.commit();
			break;
		case 105:
			// Icon Request
			WallpaperBoolean.setWallBackPressed(false);
			fm.beginTransaction()
					.replace(R.id.content_frame, new IconRequestFrag(),
							"IconRequestFrag").commit();
			break;
		case 106:
			// Help
			WallpaperBoolean.setWallBackPressed(false);
			fm.beginTransaction()
					.replace(R.id.content_frame, new HelpFrag(), "HelpFrag")
					.commit();
			break;

		case 201:
			// Contact
			WallpaperBoolean.setWallBackPressed(false);
			fm.beginTransaction()
					.replace(R.id.content_frame, new ContactFrag(),
							"ContactFrag").commit();
			break;
		case 202:
			// About
			WallpaperBoolean.setWallBackPressed(false);
			fm.beginTransaction()
					.replace(R.id.content_frame, new AboutFrag(), "AboutFrag")
					.commit();
			break;
		case 203:
			// Settings
			WallpaperBoolean.setWallBackPressed(false);
			fm.beginTransaction()
					.replace(R.id.content_frame, new SettingsFrag(),
							"SettingsFrag").commit();
			break;

		// Opens the app's own store page by package name. When no app can handle market: links, a
		// toast replaces the crash that ActivityNotFoundException would cause.
		case 204:
			// Rate this theme link
			WallpaperBoolean.setWallBackPressed(false);
			Intent intent = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse("market://details?id="
							+ getPackageName()));
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this,
						"Cannot Find Play Store to open", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		case 205:
			// More Theme link
			WallpaperBoolean.setWallBackPressed(false);
			// Builds the developer page link from the authorName string resource.
			Intent intent2 = new Intent(Intent.ACTION_VIEW)
					.setData(Uri
							.parse("https://play.google.com/store/apps/developer?id="
									+ getString(R.string.authorName)));
			try {
				startActivity(intent2);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this,
						"Cannot Find Play Store to open", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		// Ids with no case, such as 206 and the header's 1, do nothing here.
		default:
			break;
		}
	}

	//Apply saved theme on return from "application settings"
	public void onResume() {
		Log.i(TAG, "onResume");
		super.onResume();
		// Applied again on every resume, so a theme choice saved while away shows on return.
		ApplyTheme.applyThemeMain(this);
	}

	//Closes a full wallpaper view, otherwise exits on a second back press.
	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
		
		// Check if wall is active
		if (WallpaperBoolean.getWallBackPressed()) {
			onWallpaperClosed();
			WallpaperBoolean.setWallBackPressed(false);
		} else if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			return;
		} else {
			this.doubleBackToExitPressedOnce = true;
			Toast.makeText(this,
					getResources().getString(R.string.back_twice),
					Toast.LENGTH_SHORT).show();
			// The reset runs on the main thread after 2000 ms, so the window closes on its own.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					doubleBackToExitPressedOnce = false;
				}
			}, 2000);
		}
	}

	//App theme dialog option
	public void onPositiveClick_app_theme(int position) {
		Log.i(TAG, "onPositiveClick_app_theme");
		// Only stores the chosen position; onResume and the next creation read it back through
		// applyThemeMain.
		ApplyTheme.setSharedPref(this, position);
	}

	/**
	 * Read and written only on the main thread, by onBackPressed and its delayed reset.
	 */
	boolean doubleBackToExitPressedOnce = false;

	// See if its a new version of the app
	private void changelogPopup() {
		Log.i(TAG, "changelogPopup");
		SharedPreferences sharedPrefs = getSharedPreferences(
				getResources().getString(R.string.theme_title), MODE_PRIVATE);
		int version_back = ChangeLogUtil.checkBuild(this, sharedPrefs);

		// When checkBuild returns 0, the changelog dialog is shown and the left drawer is opened.
		if (version_back == 0) {
			ChangelogDialog dialog = new ChangelogDialog();
			dialog.show(fm, "Dialog");

			mDrawerLayout.openDrawer(mDrawerListLeft);
		}
	}

	/**
	 * Static accessor, so code without an activity reference can reach mHandler.
	 */
	public static Handler getHandler() {
		return mHandler;
	}

	/**
	 * Dialog shown when the app is unlicensed.
	 * 
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 1 selects the retry version (retry button and retry text); any other id
		// selects the buy version. Quit and cancel both finish the activity.
		final boolean bRetry = id == 1;
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setIcon(R.drawable.theme_icon)
				.setMessage(
						bRetry ? R.string.unlicensed_dialog_retry_body
								: R.string.unlicensed_dialog_body)
				.setPositiveButton(
						bRetry ? R.string.retry_button : R.string.buy_button,
						new DialogInterface.OnClickListener() {
							// Copies the final local into the listener so onClick can choose
							// between showing LicenseFrag again and opening the store.
							boolean mRetry = bRetry;

							public void onClick(DialogInterface dialog,
									int which) {
								if (mRetry) {
									fm.beginTransaction()
											.replace(R.id.content_frame, new LicenseFrag(), "LicenseFrag")
											.commit();
								} else {
								
									Intent marketIntent = new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://market.android.com/details?id="
													+ getPackageName()));
									startActivity(marketIntent);
									// The activity finishes right after launching the store, so
									// the unlicensed app does not stay open behind it.
									finish();
								}
							}
						})
				.setNegativeButton(R.string.quit_button,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				}).create();
	}

	// Grab the wallpaper information from the server.
	public void loadData() {
		// Called once in onCreate and again whenever a wallpaper path finds the data not ready.
		// Each call starts a new request.
		Log.i(TAG, "loadData");
		// Remote json Wallpaper configuration file
		String url = this.getResources().getString(
				R.string.config_wallpaper_manifest_url_xxhdpi);

		// Check if url is valid
		if (url != null && URLUtil.isValidUrl(url)) {
			Log.i(TAG, "good url");
			// Request json string
			RestClientHandler handler = new RestClientHandler(this);
			RestClient.get(this, url, handler);
			Log.i(TAG, "rest client gone");
		}
	}

	// Wallpaper configuration received
	public void onResponse(ArrayList<NodeCategory> response) {
		Log.i(TAG, "onResponse");

		this.mDataCat = response;
		// Only the first category is used. An empty response list makes get(0) throw.
		node = mDataCat.get(0);
		WallpaperBoolean.setWallpaperReady(true);

		// Set Adapter only once
		if (!WallpaperBoolean.getWallpaperLoad()) {
			Log.i(TAG, "!wallpaperLoad");
			// Dismiss progress dialog
			if (!isFinishing()) {
				// The dialog is skipped when the activity is finishing, because a window cannot be
				// dismissed then.
				wallpaperWait.dismiss();
			}

			// Set Wallpapers Adapter
			WallpaperBoolean.setWallpaperLoad(true);
			Fragment walls = new WallpaperFrag();
			Bundle args = new Bundle();
			args.putSerializable("WallpaperFrag_data", node.wallpaperList);
			walls.setArguments(args);
			fm.beginTransaction()
					.replace(R.id.content_frame, walls, "WallpaperFrag")
					.commitAllowingStateLoss();
		}
	}

	@Override
	public boolean onNavigationItemSelected(int itemPosition, long itemId) {
		return false;
	}

	/**
	 * The parameter shadows the static node field; here it is the single wallpaper passed to
	 * WallpaperFullFrag.
	 */
	public void onWallpaperSelected(NodeWallpaper node) {
		Log.i(TAG, "onWallpaperSelected");
		Fragment walls = new WallpaperFullFrag();
		Bundle args = new Bundle();
		args.putSerializable("wallpaper_fragment_data", node);
		walls.setArguments(args);
		fm.beginTransaction()
				.replace(R.id.content_frame, walls, "WallpaperFullFrag")
				.commit();
	}

	/**
	 * Rebuilds the grid from node.wallpaperList rather than popping a back stack, since the
	 * transactions in this class are never added to one.
	 */
	public void onWallpaperClosed() {
		Log.i(TAG, "onWallpaperClosed");
		Fragment walls = new WallpaperFrag();
		Bundle args = new Bundle();
		args.putSerializable("WallpaperFrag_data", node.wallpaperList);
		walls.setArguments(args);
		fm.beginTransaction()
				.replace(R.id.content_frame, walls, "WallpaperFrag").commit();
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
		super.onDestroy();
	}

	public void onPreExecuteApplyWall() {
		Log.i(TAG, "onPreExecuteApplyWall");
		// Load empty Fragment with progress dialog
		ProgressDialogCrop fragment = new ProgressDialogCrop();
		// show() only schedules the fragment transaction, so getDialog() may still be null at this
		// point. In that case the outside-touch setting is skipped.
		fragment.show(fm, "DIALOG_CROP");
		if (fragment.getDialog() != null) {
			fragment.getDialog().setCanceledOnTouchOutside(false);
		}

	}

	public void onPostExecuteApplyWall(List<Uri> picUri) {
		Log.i(TAG, "onPostExecuteApplyWall");
		// The dialog is found again by tag, so it is dismissed even if it was re-created after a
		// configuration change.
		ProgressDialogCrop d1 = (ProgressDialogCrop) fm
				.findFragmentByTag("DIALOG_CROP");
		if (d1 != null) {
			d1.dialogDismiss();
		}
		// null: the download failed, only the dialog closes
		if (picUri == null) {
			return;
		}

		// Expects index 0 to be the downloaded image and index 1 the output target. The crop uses
		// the screen's width and height as both its aspect ratio and its maximum size, so a
		// 1080×1920 screen gets a 9:16 crop of at most 1080×1920.
		Uri original = picUri.get(0);
		Uri cropped = picUri.get(1);
		new Crop(original).output(cropped)
				.withAspect(CurrentPixels.getWidth(), CurrentPixels.getHeight())
				.withMaxSize(CurrentPixels.getWidth(), CurrentPixels.getHeight())
				.start(this);
	}

	// The crop screen's result becomes the wallpaper
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		Log.i(TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, result);
		// Only a successful crop from Crop's own request code is applied. The cropped file's
		// stream is written straight to the system wallpaper.
		if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
			try {
				InputStream in = getContentResolver().openInputStream(Crop.getOutput(result));
				WallpaperManager.getInstance(this).setStream(in);
				in.close();
			} catch (IOException e) {
				// A read or write failure is logged to Crashlytics and shown as a toast; the
				// wallpaper is left unchanged.
				Crashlytics.logException(e);
				Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Paired with onPostExecute2: this shows the icon-request progress dialog under the tag
	 * "DIALOG_ICON", and the later call finds and dismisses it by that tag.
	 */
	public void onPreExecute2() {
		Log.i(TAG, "onPreExecute2");
		ProgressDialogIconRequest fragment = new ProgressDialogIconRequest();
		fragment.show(fm, "DIALOG_ICON");
		if (fragment.getDialog() != null) {
			fragment.getDialog().setCanceledOnTouchOutside(false);
		}
	}

	public void onPostExecute2(StringBuilder result) {
		Log.i(TAG, "onPostExecute2");
		ProgressDialogIconRequest d1 = (ProgressDialogIconRequest) fm
				.findFragmentByTag("DIALOG_ICON");
		if (d1 != null) {
			d1.dialogDismiss();
		}

		// Email intent with the icon request zip attached
		Intent i1 = new Intent(Intent.ACTION_SEND);
		// The attachment path is rebuilt here and must match the file the icon-request task wrote:
		// a device named "foo" running release "4.4" gives SAVE_LOC2 + "/foo-4.4.zip".
		Uri uri = Uri.parse("file://" + IconRequestFrag.SAVE_LOC2 + "/"
				+ Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
		String[] recipients = new String[] { getString(R.string.app_email) };
		i1.setType("application/zip");
		i1.putExtra(Intent.EXTRA_STREAM, uri);
		i1.putExtra(Intent.EXTRA_EMAIL, recipients);
		i1.putExtra(Intent.EXTRA_SUBJECT,
				"Icon Request for " + getString(R.string.app_name));

		// email text setup
		i1.putExtra(Intent.EXTRA_TEXT, result.toString());

		// Lets the chooser start as a new task.
		i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			// createChooser always shows a picker. When nothing can handle it, the exception is
			// logged and a toast is shown.
			startActivity(Intent.createChooser(i1, "Send mail..."));
		} catch (android.content.ActivityNotFoundException ex) {
			Crashlytics.logException(ex);
			Toast.makeText(this, "There are no email clients installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPreExecuteExportWall() {
		Log.i(TAG, "onPreExecuteExportWall");
		// Not cancelable, so the user waits until onPostExecuteExportWall dismisses it.
		wallpaperCrop = new ProgressDialog(this);
		wallpaperCrop.setMessage("Grabbing Wall From Cloud");
		wallpaperCrop.setCancelable(false);
		wallpaperCrop.show();
	}

	@Override
	public void onPostExecuteExportWall(File picFile) {
		Log.i(TAG, "onPostExecuteExportWall");
		wallpaperCrop.dismiss();
		// A null file means the export produced nothing; only the dialog closes.
		if (picFile == null) {
			return;
		}
		Toast.makeText(this,
				"Wallpaper Saved To, " + picFile.toString() + "!",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPreExecuteLoadWall() {
		Log.i(TAG, "onPreExecuteLoadWall");
		// A horizontal bar from 0 to 100, filled in by onProgressUpdateLoadWall.
		wallpaperLoading = new ProgressDialog(this);
		wallpaperLoading.setMessage("Grabbing Wall From Cloud");
		wallpaperLoading.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		wallpaperLoading.setProgress(0);
		wallpaperLoading.setCancelable(false);
		wallpaperLoading.show();
	}

	@Override
	public void onProgressUpdateLoadWall(int current, int total) {
		// The float multiply avoids integer truncation: 3 of 4 gives 75. With total 0 the result
		// is NaN for current 0, which rounds to 0, or Infinity for current above 0, which rounds
		// to Integer.MAX_VALUE.
		wallpaperLoading.setProgress(Math.round(100.0F * current / total));
	}

	@Override
	public void onPostExecuteLoadWall() {
		Log.i(TAG, "onPostExecuteLoadWall");
		// Closes the bar opened in onPreExecuteLoadWall.
		wallpaperLoading.dismiss();
	}
}
