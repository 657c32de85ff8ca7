package com.valdaren.icon.flair.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

/**
 * Returns a chosen icon to the launcher that asked for one.
 */
public class IntentUtil {

	static final String TAG = "IntentUtil";

	// RESULT_OK with the icon as a bitmap, a shortcut icon resource and a resource URI; then finish
	public static void endWithIcon(Activity activity, Integer icon) {
		Log.i(TAG, "endWithIcon " + icon);
		Intent intent = new Intent();
		intent.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), icon));
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(activity, icon));
		intent.setData(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ activity.getPackageName() + "/" + icon));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
