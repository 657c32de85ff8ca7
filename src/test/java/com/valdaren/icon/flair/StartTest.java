/*
 * Robolectric test of a first start, plus helpers that other test classes call. launch builds
 * MainActivity from a launcher intent and runs it to resumed. tap clicks a drawer row and idles
 * the looper, and labels joins a drawer's item labels. The test checks the theme, both drawers,
 * and the changelog with its two new icons. It then opens Help and shows that a second launch
 * within the same test gets no changelog, so the state saved by the first launch suppresses it.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdaren.icon.flair.dialog.ChangelogDialog;
import com.valdaren.icon.flair.fragment.HelpFrag;
import com.valdaren.icon.flair.fragment.drawer.NavDrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static MainActivity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
		return controller.setup().get();
	}

	static void tap(ListView list, int position) {
		// The position doubles as the row id. The idle runs the fragment change the click
		// triggers.
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String labels(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each adapter item must be a NavDrawerItem. Every label, the last included, is
			// followed by '|'.
			sb.append(((NavDrawerItem) list.getAdapter().getItem(i)).getLabel()).append('|');
		}
		return sb.toString();
	}

	@Test
	public void startShowsDrawersChangelogOnceAndOpensSections() throws Exception {
		MainActivity activity = launch();
		assertEquals(R.style.AppThemeTrans_ExtendedActionBar, (int) shadowOf(activity).callGetThemeResId());
		ListView left = (ListView) activity.findViewById(R.id.left_drawer);
		ListView right = (ListView) activity.findViewById(R.id.right_drawer);
		assertEquals("Header|Home|Apply|Wallpapers|Icon Preview|Request Icons|Help|", labels(left));
		assertEquals("Header|Contact|About|Settings|Rate Theme|More Themes / Zooper|Comments|", labels(right));
		// Row 0 is the header and is disabled, so it cannot be selected.
		assertFalse(left.getAdapter().isEnabled(0));
		ChangelogDialog changelog = (ChangelogDialog) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
		assertTrue(((TextView) changelog.getDialog().findViewById(R.id.changelog)).getText().toString()
				.startsWith("Version 1.0\n\n- First release"));
		// The new icons arrive from a background task
		GridView grid = (GridView) changelog.getDialog().findViewById(R.id.icon_grid);
		// Polls up to 100 times at 50 ms, about 5 s, until the background task has set the grid's
		// adapter.
		for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, grid.getAdapter().getCount());
		// On first launch the left drawer starts open.
		assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(left));

		tap(left, 6);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HelpFrag);
		assertEquals("Help", activity.getTitle().toString());

		MainActivity second = launch();
		// This launch shares the stored state of the first one, so the changelog dialog is not
		// added again.
		assertNull(second.getSupportFragmentManager().findFragmentByTag("Dialog"));
	}
}
