package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporting service (not served by any registry): logs instead
 * of reporting.
 */
public class Crashlytics {
	static final String TAG = "Crashlytics";

	public static void start(Context context) {
		Log.i(TAG, "start " + context.getPackageName());
	}

	public static void logException(Throwable throwable) {
		Log.e(TAG, "logException", throwable);
	}
}
