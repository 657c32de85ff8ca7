/*
 * Robolectric test of the icon request flow. It registers two fake launcher apps with 4x4 icons,
 * opens the request page from the left drawer, presses its button, and checks the mail chooser
 * intent and the zip it attaches. The zip must hold a PNG for each app, this app included, plus an
 * appfilter.xml line for each component. A second press, with activity checking on, finds no
 * handler for the chooser and must show a toast.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.ListView;

import com.valdaren.icon.flair.fragment.IconRequestFrag;

import java.io.File;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconRequestTest {

	/**
	 * Clicks the page button and pumps the main looper every 20 ms, up to 250 times or about 5
	 * seconds, until an activity start or a toast appears; returns null if no activity was
	 * started.
	 */
	static Intent pressAndWait(MainActivity activity) throws Exception {
		activity.findViewById(R.id.frag_button).performClick();
		Intent started = null;
		for (int i = 0; i < 250 && started == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		return started;
	}

	@Test
	public void buttonZipsIconsAndAppfilterAndMailsThem() throws Exception {
		MainActivity activity = StartTest.launch();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (String pkg : new String[] { "com.one", "com.two" }) {
			ResolveInfo ri = new ResolveInfo();
			ri.activityInfo = new ActivityInfo();
			ri.activityInfo.packageName = pkg;
			ri.activityInfo.name = pkg + ".Main";
			ri.nonLocalizedLabel = pkg + " app";
			ri.icon = 7;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, ri);
			shadowOf(activity.getPackageManager()).addDrawableResolution(pkg, 7, new BitmapDrawable(
					activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		}
		ListView left = (ListView) activity.findViewById(R.id.left_drawer);
		// Taps row 5 of the left drawer, which this test relies on being the icon request page.
		left.performItemClick(left.getChildAt(5), 5, 5);
		shadowOf(Looper.getMainLooper()).idle();

		// The started intent is a chooser that wraps the real send intent in EXTRA_INTENT.
		Intent send = pressAndWait(activity).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		File zip = new File(IconRequestFrag.SAVE_LOC2, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
		assertEquals(Uri.fromFile(zip), send.getParcelableExtra(Intent.EXTRA_STREAM));
		ZipFile zf = new ZipFile(zip);
		String filter = new Scanner(zf.getInputStream(zf.getEntry("appfilter.xml"))).useDelimiter("\\A").next();
		String list = send.getStringExtra(Intent.EXTRA_TEXT);
		// The two apps and the app itself: one PNG each and an appfilter line naming each component
		assertEquals(4, zf.size());
		for (String c : new String[] { "com.one/com.one.Main", "com.two/com.two.Main",
				"com.valdaren.icon.flair/com.valdaren.icon.flair.MainActivity" }) {
			// Entry names are the component lowercased with each non-alphanumeric character turned
			// into an underscore, e.g. com.one/com.one.Main becomes com_one_com_one_main.
			String name = c.toLowerCase().replaceAll("[^a-z0-9]", "_");
			assertTrue(zf.getEntry(name + ".png") != null && list.contains(c));
			assertTrue(filter.contains("<item component=\"ComponentInfo{" + c + "}\" drawable=\"" + name + "\" />"));
		}
		assertTrue(list.contains("com.one app") && list.contains("com.two app"));

		// Robolectric starts any intent unless told to check; checked, nothing resolves the chooser
		shadowOf(activity.getApplication()).checkActivities(true);
		pressAndWait(activity);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
	}
}
