/*
 * Robolectric tests of the Wallpapers section, plus helpers shared with WallpaperFullTest. serve
 * answers each request with the file of the same path under stubs/wallpapers, and await polls a
 * condition while idling the main looper. start sets the wallpaper-load flag before building
 * MainActivity, and tap clicks a left drawer row. The first test starts the server only after
 * launch, so the section shows its initializing dialog until the list arrives. It then checks the
 * three thumbnails and that a set-wallpaper intent returns to the section. The second test removes
 * the network and expects the no-connection alert.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valdaren.icon.flair.fragment.WallpaperFrag;
import com.valdaren.icon.flair.util.booleans.WallpaperBoolean;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	// The stand-in wallpaper server: stubs/wallpapers on 127.0.0.1:8642
	static HttpServer serve() throws Exception {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
		s.createContext("/", x -> {
			// The request path is appended to the stubs directory; for a file that is missing,
			// readAllBytes throws before any headers are sent.
			byte[] b = Files.readAllBytes(Paths.get("stubs/wallpapers" + x.getRequestURI().getPath()));
			// The content length equals the body size, so clients read exactly the file.
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
		return s;
	}

	// Idles the main looper until done, at most 10 s
	static void await(BooleanSupplier done) throws InterruptedException {
		// The condition is tested before each round, so one that is already true returns at once
		// without idling. The final assert fails the test on timeout.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	static ActivityController<MainActivity> start() {
		// Set before the build, so the activity sees it from create onwards.
		WallpaperBoolean.setWallpaperLoad(true);
		// No launcher category here, unlike StartTest.launch.
		return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
	}

	static void tap(MainActivity a, int row) {
		ListView left = a.findViewById(R.id.left_drawer);
		left.performItemClick(left.getChildAt(row), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wallpapersLoadBehindProgressThenGridAndSetWallpaperIntentOpensIt() throws Exception {
		ActivityController<MainActivity> c = start();
		MainActivity a = c.get();
		// Server up only now: the list has not arrived yet
		HttpServer server = serve();
		try {
			tap(a, 3);
			// The latest dialog right after the tap is the waiting progress dialog.
			ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertEquals("Initializing Wallpapers", shadowOf(wait).getMessage());
			// wall_grid exists only once the list has arrived and the waiting state is replaced.
			await(() -> a.findViewById(R.id.wall_grid) != null);
			assertFalse(wait.isShowing());
			GridView grid = a.findViewById(R.id.wall_grid);
			// Thumbnails load asynchronously; the third one's drawable being set is the signal
			// that all have arrived.
			await(() -> grid.getChildCount() == 3
					&& ((ImageView) grid.getChildAt(2).findViewById(R.id.wall_thumb)).getDrawable() != null);
			String names = "";
			for (int i = 0; i < 3; i++) {
				assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.wall_thumb)).getDrawable());
				names += ((TextView) grid.getChildAt(i).findViewById(R.id.wall_name)).getText() + "|";
			}
			assertEquals("Dusk|Moss|Ember|", names);

			// Row 1 moves away to Home first, so the intent below must bring the section back.
			tap(a, 1);
			// A set-wallpaper intent delivered to the running activity shows WallpaperFrag again
			// and checks row 3 of the drawer.
			c.newIntent(new Intent(Intent.ACTION_SET_WALLPAPER));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WallpaperFrag);
			assertTrue(((ListView) a.findViewById(R.id.left_drawer)).isItemChecked(3));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void noNetworkShowsAlert() {
		MainActivity a = start().get();
		// With no active network info, tapping Wallpapers shows the alert instead of starting a
		// load.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(a, 3);
		assertEquals("No Connection Found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
