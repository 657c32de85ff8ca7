/*
 * Robolectric tests of the Apply section, opened from row 2 of the left drawer. Each test checks
 * the launcher list, taps launchers to open a dialog of setup steps, and follows the get button to
 * a store page. The first test installs one package through the shadow package manager, so exactly
 * one row reads Installed. The second recreates the activity to show that the download dialog
 * fragment keeps its launcher. The main looper is idled after taps so that posted fragment
 * transactions run before fragments are looked up by tag.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valdaren.icon.flair.dialog.LauncherDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	/**
	 * Casts the view with that id to TextView. A wrong id gives a null or a ClassCastException,
	 * not an empty string.
	 */
	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void applyListsLaunchersWithStatusStepsAndStorePage() {
		MainActivity activity = StartTest.launch();
		PackageInfo nova = new PackageInfo();
		nova.packageName = "com.teslacoilsw.launcher";
		// Installing this package name turns only row 3 to Installed, as the loop below checks for
		// all 15 rows.
		shadowOf(activity.getPackageManager()).installPackage(nova);
		ListView left = (ListView) activity.findViewById(R.id.left_drawer);
		left.performItemClick(left.getChildAt(2), 2, 2);
		// Runs the pending fragment commit; without it the LauncherFrag tag is not found yet.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = ((ListFragment) activity.getSupportFragmentManager().findFragmentByTag("LauncherFrag")).getListView();
		assertEquals(15, list.getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(i == 3 ? "Installed" : "Not Installed",
					((TextView) row.findViewById(R.id.launcher_item_status)).getText().toString());
		}
		assertEquals("Nova Launcher", ((TextView) list.getAdapter().getView(3, null, list)
				.findViewById(R.id.launcher_item_name)).getText().toString());

		// Tapping the installed launcher shows only the steps dialog. After idling, no
		// LauncherDialog fragment exists, because nothing needs downloading.
		list.performItemClick(null, 3, 3);
		Dialog steps = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.usenova_dock), text(steps, R.id.expand_text3));
		assertEquals(activity.getString(R.string.use_change_wallpaper2), text(steps, R.id.expand_text5));
		assertEquals(activity.getString(R.string.usenova_folder), text(steps, R.id.expand_text7));
		assertEquals(activity.getString(R.string.usenova_icons), text(steps, R.id.expand_text9));
		// Step 10 stays invisible for this launcher, while the row-0 launcher fills it with an
		// icons note.
		assertEquals(View.INVISIBLE, steps.findViewById(R.id.expand_text10).getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("LauncherDialog"));

		// Row 0 is not installed, so the tap shows its steps and also commits a LauncherDialog
		// offering the download.
		list.performItemClick(null, 0, 0);
		steps = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.useadw_dock), text(steps, R.id.expand_text3));
		assertEquals(activity.getString(R.string.useadw_icons_note), text(steps, R.id.expand_text10));
		shadowOf(Looper.getMainLooper()).idle();
		// The fragment's dialog exists only after the idle above has run the commit.
		Dialog get = ((LauncherDialog) activity.getSupportFragmentManager().findFragmentByTag("LauncherDialog")).getDialog();
		assertEquals("ADW Launcher is not installed", text(get, R.id.launcher_header));
		// The get button starts an ACTION_VIEW intent for the store page of that row's package.
		get.findViewById(R.id.launcher_get).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=org.adw.launcher", store.getDataString());
	}

	@Test
	public void launcherDialogKeepsItsLauncherAfterRotation() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, IconsTest.launcher()).setup();
		StartTest.tap((ListView) controller.get().findViewById(R.id.left_drawer), 2);
		((ListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("LauncherFrag")).getListView()
				.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// recreate destroys and rebuilds the activity as a rotation would. The header text
		// afterwards proves the restored LauncherDialog still holds the row-0 launcher, not a
		// default.
		MainActivity activity = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog get = ((LauncherDialog) activity.getSupportFragmentManager().findFragmentByTag("LauncherDialog")).getDialog();
		assertEquals("ADW Launcher is not installed", text(get, R.id.launcher_header));
		get.findViewById(R.id.launcher_get).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=org.adw.launcher",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
