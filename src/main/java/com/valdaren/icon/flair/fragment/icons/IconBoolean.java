/*
 * Holds one static flag for the whole process; setValue logs and stores it, getValue returns it,
 * and the public field can also be written directly.
 */
package com.valdaren.icon.flair.fragment.icons;

import android.util.Log;

public class IconBoolean {

	static final String TAG = "IconBoolean";

	public static boolean boolValue;

	public static boolean getValue() {
		return boolValue;
	}

	public static void setValue(boolean newValue) {

		Log.i(TAG, "setValue");

		boolValue = newValue;
		Log.v("", "" + boolValue);

	}

}
