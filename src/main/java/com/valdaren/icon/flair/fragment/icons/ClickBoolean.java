/*
 * A static flag shared by the whole process; the icon fragments read it once in onActivityCreated
 * to choose what tapping an icon does.
 */
package com.valdaren.icon.flair.fragment.icons;

import android.util.Log;

public class ClickBoolean {

	static final String TAG = "ClickBoolean";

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
