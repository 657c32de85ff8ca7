/*
 * Robolectric tests of icon-picker mode, where MainActivity is started with the pick-icon action.
 * It must finish with RESULT_OK, a bitmap extra named icon and a shortcut icon resource that names
 * the same drawable. The first test taps icons on preview tabs. The second queries the search
 * suggestion provider, turns its first hit into an ACTION_VIEW intent, and shows that a normal
 * launch only toasts while a picker-mode activity returns the icon. LoadBoolean and ClickBoolean
 * are static switches, so the values set here carry into every activity the test builds
 * afterwards.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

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
public class PickerTest {

	/**
	 * One shared intent instance, reused by every launch in both tests.
	 */
	static final Intent PICK = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON");

	// The activity finished with RESULT_OK and the icon's bitmap and resource
	static void assertReturned(Activity activity, int icon) {
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		// The shadow bitmap records which drawable resource it was decoded from, so comparing ids
		// proves which icon came back.
		assertEquals(icon, shadowOf((Bitmap) result.getParcelableExtra("icon")).getCreatedFromResId());
		Intent.ShortcutIconResource res = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		// The resource must be named by its full resource name, not by its id.
		assertEquals(activity.getResources().getResourceName(icon), res.resourceName);
	}

	@Test
	public void pickerReturnsTappedIconAndDock() {
		// Set before the preview opens, so the icon screens are built with these values.
		LoadBoolean.setValue(true);
		ClickBoolean.setValue(false);
		MainActivity activity = IconsTest.openPreview(PICK);
		// On tab 2, child 1 is the puzzle icon. The click goes to its overlay view, which carries
		// the listener.
		IconsTest.tab(activity, 2).getChildAt(1).findViewById(R.id.overlay).performClick();
		assertReturned(activity, R.drawable.ic_puzzle);

		activity = IconsTest.openPreview(PICK);
		// Tab 6 holds docks, which are tapped through their thumbnail view instead.
		IconsTest.tab(activity, 6).getChildAt(0).findViewById(R.id.wp_thumb).performClick();
		assertReturned(activity, R.drawable.dock_glass);
	}

	@Test
	public void searchSuggestionReturnsIconInPickerModeElseToast() {
		ClickBoolean.setValue(false);
		String authority = "content://com.valdaren.icon.flair.core.IconSuggestionProvider/";
		// What the search box lists for the typed text
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
				Uri.parse(authority + SearchManager.SUGGEST_URI_PATH_QUERY + "/Cal"), null, null, null, null);
		String names = "";
		while (cursor.moveToNext()) {
			names += cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) + "|";
		}
		// The query ends in the typed text "Cal". Only the two names holding it match, with
		// calculator listed first.
		assertEquals("ic_calculator|ic_calendar|", names);
		// Rewinds to the first row, calculator, whose intent data id becomes the last segment of
		// the icon URI.
		cursor.moveToFirst();
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(authority + "icon/"
				+ cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID))));

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
		assertFalse(activity.isFinishing());
		// Outside picker mode the view intent leaves the activity running and only toasts a hint
		// naming the Select Picture choice.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("\"Select Picture\""));

		ActivityController<MainActivity> picker = Robolectric.buildActivity(MainActivity.class, PICK).setup();
		// newIntent hands the view intent to the already running picker activity, which then
		// returns the calculator as if it had been tapped.
		picker.newIntent(view);
		// The picker-mode activity takes the suggestion as a new intent
		assertReturned(picker.get(), R.drawable.ic_calculator);
	}
}
