/*
 * Holds the chosen theme in the static sTheme and applies it. changeToTheme stores a new value and
 * restarts the activity. onActivityCreateSetTheme maps sTheme to a style resource, and it has to
 * run before the activity inflates its views for the style to take effect.
 */
package com.valdaren.icon.flair.util;

import android.app.Activity;
import android.content.Intent;

import com.valdaren.icon.flair.R;

public class ThemeUtil {
    public final static int THEME_TRANS = 0;
    public final static int THEME_TRANS_DARK = 1;
	public final static int THEME_DARK = 2;
    public final static int THEME_WHITE = 3;
	
    /**
     * Kept only in memory here, so it returns to THEME_TRANS when the process starts again.
     */
    public static int sTheme = THEME_TRANS;
 	
    public static void changeToTheme(Activity activity, int theme) {
        sTheme = theme;
 
        // Finishing the activity and starting a new instance of the same class recreates it, so
        // its onCreate reads the new sTheme.
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }
 
    public static void onActivityCreateSetTheme(Activity activity) {
        switch (sTheme) {
            case THEME_TRANS:
            	activity.setTheme(R.style.AppThemeTrans_ExtendedActionBar);
                break;
            case THEME_TRANS_DARK:
            	activity.setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
            	break;
            // Any value outside 0–3 falls through to the THEME_DARK branch. For example, sTheme =
            // 7 gives R.style.AppTheme.
            default:
            case THEME_DARK:
                activity.setTheme(R.style.AppTheme);
                break;
            case THEME_WHITE:
            	activity.setTheme(R.style.AppTheme_Light);
            	break;
        }
    }
 
    /**
     * Restarts the activity the same way as changeToTheme but leaves sTheme unchanged.
     */
    public static void changeToPicker(Activity activity) {
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }
}
