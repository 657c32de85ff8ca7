/*
 * Keeps one process-wide boolean that is false until setValue is called, and logs each write made
 * through the setter.
 */
package com.valdaren.icon.flair.util.booleans;

import android.util.Log;

public class LicenseBoolean {
  static final String TAG = "LicenseBoolean";
  public static boolean boolValue = false;
  
  public static boolean getValue() {
    return boolValue;
  }
  public static void setValue(boolean newValue) {
    Log.i(TAG, "setValue");
    boolValue = newValue;
    
    Log.v("", "" + boolValue);
  }
}
