package com.valdaren.icon.flair.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valdaren.icon.flair.R;

/**
 * Saves the app theme chosen in settings and applies it through ThemeUtil; also names the drawer
 * icons.
 */
public class ApplyTheme {

	static final String TAG = "ApplyTheme";
	static final String PREFS = "theme_pref";
	static final String KEY_THEME = "app_theme";

	// Sets the saved theme; call before super.onCreate
	public static void applyThemeMain(Activity activity) {
		Log.i(TAG, "applyThemeMain");
		ThemeUtil.sTheme = getSharedPref(activity);
		ThemeUtil.onActivityCreateSetTheme(activity);
	}

	// Saved theme, 0 to 3 as in ThemeUtil
	public static int getSharedPref(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_THEME, 0);
	}

	// Saves the theme and restarts the activity with it
	public static void setSharedPref(Activity activity, int theme) {
		Log.i(TAG, "setSharedPref");
		activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_THEME, theme).commit();
		ThemeUtil.changeToTheme(activity, theme);
	}

	public static int getDrawer_home() {
		return R.drawable.drawer_home;
	}

	public static int getDrawer_apply() {
		return R.drawable.drawer_apply;
	}

	public static int getDrawer_wallpaper() {
		return R.drawable.drawer_wallpaper;
	}

	public static int getDrawer_icons() {
		return R.drawable.drawer_icons;
	}

	public static int getDrawer_request() {
		return R.drawable.drawer_request;
	}

	public static int getDrawer_help() {
		return R.drawable.drawer_help;
	}

	public static int getDrawer_contact() {
		return R.drawable.drawer_contact;
	}

	public static int getDrawer_about() {
		return R.drawable.drawer_about;
	}

	public static int getDrawer_settings() {
		return R.drawable.drawer_settings;
	}

	public static int getDrawer_rate() {
		return R.drawable.drawer_rate;
	}

	public static int getDrawer_more() {
		return R.drawable.drawer_more;
	}

	public static int getDrawer_comments() {
		return R.drawable.drawer_comments;
	}
}
