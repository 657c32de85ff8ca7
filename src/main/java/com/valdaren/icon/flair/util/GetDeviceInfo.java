/*
 * Turns the current configuration's screen size and display density into bucket names such as
 * normal or xhdpi.
 */
package com.valdaren.icon.flair.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Names the screen size and density buckets the dialogs size their icons by.
 */
public class GetDeviceInfo {

	public static String getSizeName(Context context) {
		// The mask keeps only the size bits of screenLayout; a size outside the four known buckets
		// returns undefined.
		int screenLayout = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenLayout) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			return "small";
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			return "normal";
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			return "large";
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			return "xlarge";
		default:
			return "undefined";
		}
	}

	public static String getDensityName(Context context) {
		int density = context.getResources().getDisplayMetrics().densityDpi;
		// Checks run from the highest threshold down, so a density lands in the largest bucket it
		// reaches: 400 dpi is at least 320 but under 480, giving xhdpi; under 160 gives ldpi.
		if (density >= DisplayMetrics.DENSITY_XXXHIGH) {
			return "xxxhdpi";
		} else if (density >= DisplayMetrics.DENSITY_XXHIGH) {
			return "xxhdpi";
		} else if (density >= DisplayMetrics.DENSITY_XHIGH) {
			return "xhdpi";
		} else if (density >= DisplayMetrics.DENSITY_HIGH) {
			return "hdpi";
		} else if (density >= DisplayMetrics.DENSITY_MEDIUM) {
			return "mdpi";
		}
		return "ldpi";
	}
}
