/*
 * A manual run, not an assertion test. It builds MainActivity, lets background work post its
 * results, and paints the activity window and then each showing dialog onto one bitmap before
 * writing it out. Native graphics mode and the 360x640 dp hdpi qualifiers make real drawing
 * possible at a fixed screen size. print walks the view tree depth first, so the texts come out in
 * layout order.
 */
package com.valdaren.icon.flair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: starts MainActivity as a launcher would (or with the intent action
 * in -Dstart.action), saves a picture of the screen to target/start.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		String action = System.getProperty("start.action", Intent.ACTION_MAIN);
		Intent intent = new Intent(action);
		// Only the main action gets the launcher category, as a home screen would add. Any other
		// action is sent without a category.
		if (Intent.ACTION_MAIN.equals(action)) {
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Fifty rounds of idle plus a 100 ms sleep give background loaders about 5 s to post to
		// the main thread before anything is drawn.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the dialogs are centred within the
		// activity's window size.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A dark wallpaper behind the transparent themes
		canvas.drawColor(0xFF202020);
		decor.draw(canvas);
		System.out.println("== Screen texts (" + activity.getTitle() + ")");
		print(decor);
		// Dialogs are windows of their own: drawn centred over the activity
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// getShownDialogs also keeps dialogs that were later dismissed, so only those still
			// showing are painted.
			if (dialog.isShowing()) {
				View view = dialog.getWindow().getDecorView();
				canvas.save();
				// Shifts by half the size difference. For example, a 300 px wide dialog on a 540
				// px wide bitmap moves 120 px right; save and restore undo the shift before the
				// next dialog.
				canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
				view.draw(canvas);
				canvas.restore();
				System.out.println("== Dialog");
				print(view);
			}
		}
		// FileOutputStream throws if the target directory does not exist.
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== Picture: target/start.png");
	}

	static void print(View view) {
		// isShown is false when the view or any ancestor is hidden, so a hidden group's whole
		// subtree is skipped. Empty texts are never printed.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
