/*
 * Robolectric tests of the icon preview. The first opens the preview from the left drawer, steps
 * the ViewPager through its seven tabs, and checks the titles, the first two icons in each tab,
 * and the name the dialog shows for a tapped icon. The second checks the toast for an icon with no
 * name. The third checks that a tab's icons and an open dialog survive activity recreation. Each
 * test sets the static LoadBoolean and ClickBoolean flags before launching.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdaren.icon.flair.core.GridFragmentIcons;
import com.valdaren.icon.flair.core.IconLoad;
import com.valdaren.icon.flair.dialog.IconDialog;
import com.valdaren.icon.flair.fragment.icons.ClickBoolean;
import com.valdaren.icon.flair.fragment.icons.LoadBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

	// Starts the app as a launcher would (or with the given intent) and taps "Icon Preview"
	static MainActivity openPreview(Intent intent) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Only an ACTION_MAIN start taps drawer row 4 to open the preview; any other intent skips
		// the tap.
		if (intent.getAction().equals(Intent.ACTION_MAIN)) {
			ListView left = (ListView) activity.findViewById(R.id.left_drawer);
			left.performItemClick(left.getChildAt(4), 4, 4);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// Shows tab i and returns its grid or list
	static AbsListView tab(MainActivity activity, int i) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// false turns off smooth scrolling, so the page switches at once before the looper is
		// idled.
		pager.setCurrentItem(i, false);
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and position,
		// so page i is found in the content fragment's child manager.
		Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
				.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
		// Tabs 0 to 5 are icon grids; tab 6, Docks, is a ListFragment.
		return i < 6 ? ((GridFragmentIcons) page).getGridView() : ((ListFragment) page).getListView();
	}

	static Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	}

	@Test
	public void previewShowsSevenTabsOfIconsAndNameOnTap() {
		LoadBoolean.setValue(true);
		ClickBoolean.setValue(false);
		MainActivity activity = openPreview(launcher());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		String titles = "";
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			titles += pager.getAdapter().getPageTitle(i) + "|";
		}
		assertEquals("New|Apps|Games|Google|System|Misc|Docks|", titles);

		// Expected first two drawable ids of each tab, in the order of the titles above.
		int[][] icons = { { R.drawable.ic_browser, R.drawable.ic_camera }, { R.drawable.ic_calculator, R.drawable.ic_calendar },
				{ R.drawable.ic_chess, R.drawable.ic_puzzle }, { R.drawable.ic_maps, R.drawable.ic_mail },
				{ R.drawable.ic_settings, R.drawable.ic_phone }, { R.drawable.ic_notes, R.drawable.ic_weather },
				{ R.drawable.dock_glass, R.drawable.dock_wood } };
		for (int i = 0; i < 7; i++) {
			AbsListView list = tab(activity, i);
			// Each tab must show exactly two rows, matching the two expected ids.
			assertEquals(2, list.getChildCount());
			for (int j = 0; j < 2; j++) {
				ImageView image = (ImageView) list.getChildAt(j).findViewById(R.id.wp_thumb);
				assertEquals(icons[i][j], shadowOf(image.getDrawable()).getCreatedFromResId());
			}
		}

		// Taps the overlay on the second Apps icon, ic_calendar in the table above, which opens
		// the dialog tagged "Dialog" in the content fragment's child manager.
		tab(activity, 1).getChildAt(1).findViewById(R.id.overlay).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		IconDialog dialog = (IconDialog) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
				.getChildFragmentManager().findFragmentByTag("Dialog");
		assertEquals("ic_calendar", ((TextView) dialog.getDialog().findViewById(R.id.icon_name)).getText().toString());
	}

	@Test
	public void iconWithoutNameShowsToast() {
		LoadBoolean.setValue(false);
		ClickBoolean.setValue(false);
		// A shown icon that no section array names
		IconLoad.loadIcons(RuntimeEnvironment.getApplication());
		// loadIcons runs first so that index 0 exists for set to replace.
		IconLoad.getIconsNew().set(0, R.drawable.theme_icon);
		MainActivity activity = openPreview(launcher());
		tab(activity, 0).getChildAt(0).findViewById(R.id.overlay).performClick();
		assertEquals("No name for this icon!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void iconTabAndDialogKeepTheirIconsAfterRotation() {
		LoadBoolean.setValue(true);
		ClickBoolean.setValue(false);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
		// Opens drawer row 4, the preview, as openPreview does.
		StartTest.tap((ListView) controller.get().findViewById(R.id.left_drawer), 4);
		tab(controller.get(), 1).getChildAt(1).findViewById(R.id.overlay).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate destroys the activity and rebuilds it from saved state, as a rotation does.
		MainActivity activity = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Index 0 of the Apps tab is ic_calculator, as in the first test's table.
		ImageView image = (ImageView) tab(activity, 1).getChildAt(0).findViewById(R.id.wp_thumb);
		assertEquals(R.drawable.ic_calculator, shadowOf(image.getDrawable()).getCreatedFromResId());
		IconDialog dialog = (IconDialog) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
				.getChildFragmentManager().findFragmentByTag("Dialog");
		assertEquals("ic_calendar", ((TextView) dialog.getDialog().findViewById(R.id.icon_name)).getText().toString());
	}
}
