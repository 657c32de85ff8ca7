package com.valdaren.icon.flair;

import android.app.Application;
import android.util.Log;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Holds the analytics tracker and sets up the image loader for the whole app.
 */
public class ThemeApp extends Application {

	final String TAG = "ThemeApp";
	private static Tracker mGaTracker;

	@Override
	public void onCreate() {
		Log.i(TAG, "onCreate");
		super.onCreate();
		mGaTracker = GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId));

		// Wallpaper thumbnails and full images, cached in memory and on disk
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options).build());
	}

	public static Tracker getGaTracker() {
		return mGaTracker;
	}
}
