package com.valdaren.icon.flair.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valdaren.icon.flair.R;

/**
 * Tells a first start of a new version apart and builds the changelog text.
 */
public class ChangeLogUtil {

	static final String TAG = "ChangeLogUtil";
	static final String KEY_VERSION = "version_code";

	// 0 on the first start of this versionCode (which is then stored), else 1
	public static int checkBuild(Context context, SharedPreferences prefs) {
		int version = getPackageInfo(context).versionCode;
		if (prefs.getInt(KEY_VERSION, -1) != version) {
			Log.i(TAG, "new version " + version);
			prefs.edit().putInt(KEY_VERSION, version).commit();
			return 0;
		}
		return 1;
	}

	public static String getBuild(Context context) {
		return "Version " + getPackageInfo(context).versionName + "\n\n"
				+ context.getString(R.string.changelog);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
