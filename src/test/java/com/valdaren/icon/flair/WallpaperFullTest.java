/*
 * Robolectric tests of the full-size wallpaper view. openDusk opens Wallpapers using
 * WallpaperTest's local HTTP server, taps the first grid entry and waits until its progress dialog
 * reaches 100 and closes. The first test saves the image to Pictures, applies it through the crop
 * activity, whose output this test writes itself, and goes back to the grid. The second swaps in a
 * server that answers 404 and expects save and apply each to toast a failure and close its
 * progress dialog. Both servers bind the same address, so the first must stop before the second is
 * created.
 */
package com.valdaren.icon.flair;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.CropImageActivity;
import com.sun.net.httpserver.HttpServer;
import com.valdaren.icon.flair.fragment.WallpaperFrag;
import com.valdaren.icon.flair.util.booleans.WallpaperBoolean;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFullTest {

	// From the start: Wallpapers, then Dusk in full, loaded
	static MainActivity openDusk() throws Exception {
		MainActivity a = WallpaperTest.start().get();
		// The wallpaper list must be loaded before the section is tapped, or the grid never gets
		// three children.
		WallpaperTest.await(WallpaperBoolean::getWallpaperReady);
		// Loaded from the server each time
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiskCache();
		// Left row 3 is Wallpapers.
		WallpaperTest.tap(a, 3);
		GridView grid = a.findViewById(R.id.wall_grid);
		WallpaperTest.await(() -> grid.getChildCount() == 3);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// The cast assumes the last dialog shown is the load progress that the tap opened.
		ProgressDialog load = (ProgressDialog) ShadowDialog.getLatestDialog();
		WallpaperTest.await(() -> !load.isShowing());
		assertEquals(100, load.getProgress());
		assertNotNull(((ImageView) a.findViewById(R.id.wall_full)).getDrawable());
		return a;
	}

	@Test
	public void tapShowsFullImageThenSaveApplyCropAndBack() throws Exception {
		HttpServer server = WallpaperTest.serve();
		try {
			MainActivity a = openDusk();
			// The same file the server sends, so equal bytes prove the saved and cropped files are
			// exact copies.
			byte[] dusk = Files.readAllBytes(Paths.get("stubs/wallpapers/dusk.png"));
			a.findViewById(R.id.wall_save).performClick();
			File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"Flair Icons/dusk.png");
			// The toast is expected to name the saved file's full path.
			WallpaperTest.await(() -> ShadowToast.showedToast("Wallpaper Saved To, " + saved + "!"));
			assertArrayEquals(dusk, Files.readAllBytes(saved.toPath()));

			a.findViewById(R.id.wall_apply).performClick();
			ShadowActivity sa = shadowOf(a);
			// Apply works in the background, so wait until an intent started for a result appears.
			WallpaperTest.await(() -> sa.peekNextStartedActivityForResult() != null);
			Intent crop = sa.getNextStartedActivityForResult().intent;
			assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
			assertArrayEquals(dusk, Files.readAllBytes(Paths.get(crop.getData().getPath())));
			// The crop screen's work: a 54x96 cut written to its output
			Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			Files.copy(Paths.get("stubs/wallpapers/dusk_thumb.png"), Paths.get(out.getPath()),
					StandardCopyOption.REPLACE_EXISTING);
			// receiveResult delivers the crop result to onActivityResult. A system wallpaper 54 px
			// wide shows the app applied the cropped output, not the full image.
			sa.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
			assertEquals(54, shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

			// Back leaves the full view and returns to the grid's WallpaperFrag.
			a.onBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WallpaperFrag);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failedSaveAndApplyCloseTheirDialogs() throws Exception {
		HttpServer server = WallpaperTest.serve();
		MainActivity a;
		try {
			// The try ensures the first server stops and frees the port even if openDusk fails.
			a = openDusk();
		} finally {
			server.stop(0);
		}
		// The server has lost the image: 404
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
		server.createContext("/", x -> {
			// A length of -1 sends no body, so every request fails with a bare 404.
			x.sendResponseHeaders(404, -1);
			x.close();
		});
		server.start();
		try {
			for (int id : new int[] { R.id.wall_save, R.id.wall_apply }) {
				// Counting the toasts first makes await wait for a new toast, not for one shown
				// earlier.
				int toasts = ShadowToast.shownToastCount();
				a.findViewById(id).performClick();
				WallpaperTest.await(() -> ShadowToast.shownToastCount() > toasts);
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals("Wallpaper download failed", ShadowToast.getTextOfLatestToast());
				// The changelog alert may stay; no progress dialog does
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					// Other dialogs may stay open, but any progress dialog must have been
					// dismissed.
					assertFalse(d instanceof ProgressDialog && d.isShowing());
				}
			}
			// The full view remains in place after both failures.
			assertNotNull(a.findViewById(R.id.wall_full));
		} finally {
			server.stop(0);
		}
	}
}
