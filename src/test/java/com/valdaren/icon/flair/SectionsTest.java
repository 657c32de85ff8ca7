/*
 * Robolectric tests of drawer sections that act through MainActivity. Settings saves a theme and
 * restarts the activity, Help opens the WelcomeBase tutorial, and right-drawer rows start mail or
 * store intents or show the About text. Back must also be pressed twice within two seconds to
 * leave. Each test taps a row with StartTest.tap, then presses frag_button where the action sits
 * behind a button. The theme test shows the choice is stored, since a plain launch afterwards also
 * gets it, and that WelcomeBase maps the same stored value to a different style.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.valdaren.icon.flair.welcome.WelcomeBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	static ListView right(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.right_drawer);
	}

	static void pressButton(MainActivity activity) {
		// Clicks the section's main button, then idles so the dialogs or intents it posts exist
		// before the checks.
		activity.findViewById(R.id.frag_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsSavesAndAppliesTheChosenTheme() {
		MainActivity activity = StartTest.launch();
		// Right row 3 is Settings, per the labels checked in StartTest.
		StartTest.tap(right(activity), 3);
		pressButton(activity);
		AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("AppThemeDialog")).getDialog();
		// Before any choice is saved, position 0 is checked.
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		// Choosing position 3 and pressing OK saves it, finishes the activity and starts a restart
		// intent.
		dialog.getListView().performItemClick(null, 3, 3);
		LicenseTest.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertEquals(R.style.AppTheme_Light, (int) shadowOf(restarted).callGetThemeResId());
		// callGetThemeResId reads the theme set during create. The restarted activity and a fresh
		// launch both get AppTheme_Light, so the choice persisted.
		assertEquals(R.style.AppTheme_Light, (int) shadowOf(StartTest.launch()).callGetThemeResId());
		// WelcomeBase maps the saved 3 to AppTheme
		WelcomeBase welcome = Robolectric.setupActivity(WelcomeBase.class);
		assertEquals(R.style.AppTheme, (int) shadowOf(welcome).callGetThemeResId());
	}

	@Test
	public void helpOpensTheTutorial() {
		MainActivity activity = StartTest.launch();
		// Left row 6 is Help; its button starts the tutorial activity.
		StartTest.tap((ListView) activity.findViewById(R.id.left_drawer), 6);
		pressButton(activity);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		WelcomeBase welcome = Robolectric.buildActivity(WelcomeBase.class, intent).setup().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.pager);
		PagerAdapter adapter = pager.getAdapter();
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.append(adapter.getPageTitle(i)).append('|');
		}
		// Six pages, each title followed by '|'.
		assertEquals("Welcome|Icons|Wallpapers|Apply|Requests|Enjoy|", titles.toString());
		// Back is pressed on the last page, where it finishes the tutorial.
		pager.setCurrentItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		welcome.onBackPressed();
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void contactAboutRateAndMore() {
		MainActivity activity = StartTest.launch();
		StartTest.tap(right(activity), 1);
		pressButton(activity);
		// Right row 1, Contact, sends its mailto intent from the button.
		assertEquals("mailto:flair.icons@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
		StartTest.tap(right(activity), 2);
		// Row 2, About, fills home_text on tap without any button press.
		assertEquals("Version 1.0\nBy Valdaren",
				((TextView) activity.findViewById(R.id.home_text)).getText().toString());
		StartTest.tap(right(activity), 4);
		// Rows 4 and 5 start their store intents directly on tap.
		assertEquals("market://details?id=com.valdaren.icon.flair",
				shadowOf(activity).getNextStartedActivity().getDataString());
		StartTest.tap(right(activity), 5);
		assertEquals("https://play.google.com/store/apps/developer?id=Valdaren",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// No store and no mail app on the device
		shadowOf(activity.getApplication()).checkActivities(true);
		StartTest.tap(right(activity), 4);
		assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
		StartTest.tap(right(activity), 1);
		pressButton(activity);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() {
		MainActivity activity = StartTest.launch();
		activity.onBackPressed();
		// The first Back only warns and leaves the activity running.
		assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Waiting 2.1 s, past the two-second window, means the next Back counts as a first press
		// again; only the third Back, within the window, finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
