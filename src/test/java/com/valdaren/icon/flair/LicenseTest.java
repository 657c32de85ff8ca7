/*
 * Robolectric tests of the license check on a fresh start. MainActivity shows LicenseFrag, the
 * check is refused, and the activity shows managed dialog 0 with Buy and Quit; dialog 1 offers
 * Retry. The helpers idle the main looper before fetching a managed dialog and after each button
 * press, because both the dialog and the reactions to a click are posted. Retry runs the check
 * again and brings back dialog 0. Buy starts a market intent and finishes the activity, and so
 * does Quit.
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

import com.valdaren.icon.flair.fragment.LicenseFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

	static AlertDialog dialog(MainActivity activity, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		// Looks up a dialog created through showDialog by its id, and returns null if the activity
		// never showed that id.
		return (AlertDialog) shadowOf(activity).getDialogById(id);
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void freshStartRunsTheCheckAndShowsTheUnlicensedDialog() {
		MainActivity activity = StartTest.launch();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LicenseFrag);
		AlertDialog dialog = dialog(activity, 0);
		assertTrue(dialog.isShowing());
		assertEquals("Application not licensed", shadowOf(dialog).getTitle().toString());
		assertEquals("Buy", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// A refused check leaves license_check false in the PREFERENCE store, so nothing marks the
		// app as licensed.
		assertFalse(activity.getSharedPreferences("PREFERENCE", 0).getBoolean("license_check", false));
	}

	@Test
	@SuppressWarnings("deprecation")
	public void retryBuyAndQuitButtons() {
		MainActivity activity = StartTest.launch();
		dialog(activity, 0).dismiss();
		// showDialog is the deprecated managed-dialog call, hence the SuppressWarnings on this
		// test.
		activity.showDialog(1);
		AlertDialog retry = dialog(activity, 1);
		assertEquals("Retry", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(retry, DialogInterface.BUTTON_POSITIVE);
		// The new check is refused again, so the buy variant comes back
		AlertDialog buy = dialog(activity, 0);
		assertTrue(buy.isShowing());
		assertEquals("Buy", buy.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(buy, DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://market.android.com/details?id=com.valdaren.icon.flair", market.getDataString());
		assertTrue(activity.isFinishing());

		// A new launch shows dialog 0 again, because the flag was never saved as true.
		MainActivity other = StartTest.launch();
		click(dialog(other, 0), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(other.isFinishing());
	}
}
