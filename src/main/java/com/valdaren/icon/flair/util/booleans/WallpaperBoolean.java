/*
 * Holds four process-wide boolean flags for wallpaper handling, each with a getter and a setter
 * that logs the call name and the new value. The fields are public, so code can also write them
 * directly, which skips the logging. Values last only as long as the process.
 */
package com.valdaren.icon.flair.util.booleans;

import android.util.Log;

public class WallpaperBoolean {
  static final String TAG = "WallpaperBoolean";
  public static boolean wallpaperAction = false;
  public static boolean wallBackPressed = false;
  public static boolean wallpaperReady = false;
  /**
   * This is the only flag that starts true; the other three start false.
   */
  public static boolean wallpaperLoad = true;
  
  public static boolean getWallpaperAction() {
    return wallpaperAction;
  }
  public static void setWallpaperAction(boolean newValue) {
    Log.i(TAG, "setWallpaperAction");
    wallpaperAction = newValue;
    
    Log.v("", "setWallpaperAction" + wallpaperAction);
  }
  
  public static boolean getWallBackPressed() {
	    return wallBackPressed;
	  }
	  public static void setWallBackPressed(boolean newValue) {
	    Log.i(TAG, "setWallBackPressed");
	    wallBackPressed = newValue;
	    
	    Log.v("", "setWallBackPressed" + wallBackPressed);
	  }

	  public static boolean getWallpaperReady() {
		  return wallpaperReady;
	  }
	  public static void setWallpaperReady(boolean newValue) {
		  Log.i(TAG, "setWallpaperReady");
		  wallpaperReady = newValue;
		  
		  Log.v("", "setWallpaperReady" + wallpaperReady);
	  }
	  
	  public static boolean getWallpaperLoad() {
		  return wallpaperLoad;
	  }
	  public static void setWallpaperLoad(boolean newValue) {
		  Log.i(TAG, "setWallpaperLoad");
		  wallpaperLoad = newValue;
		  
		  Log.v("", "setWallpaperLoad" + wallpaperLoad);
	  }
}
