/*
 * Reads the screen size in pixels from the system display metrics on each call, with no caching.
 */
package com.valdaren.icon.flair.core;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public class CurrentPixels {

	public static int getWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
