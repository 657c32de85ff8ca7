package com.valdaren.icon.flair.core;

import android.content.Context;
import android.util.Log;

import com.valdaren.icon.flair.R;

import java.util.ArrayList;

/**
 * Drawable ids of the icon sections and the docks, from the string-arrays of drawable names.
 */
public class IconLoad {

	static final String TAG = "IconLoad";

	// Order: new, apps, games, google, system, misc, docks
	public static final int[] ARRAYS = { R.array.icons_new, R.array.icons_apps, R.array.icons_games,
			R.array.icons_google, R.array.icons_system, R.array.icons_misc, R.array.docks };

	// Null until loadIcons runs
	private static ArrayList<ArrayList<Integer>> lists;

	public static void loadIcons(Context context) {
		Log.i(TAG, "loadIcons");
		ArrayList<ArrayList<Integer>> loaded = new ArrayList<ArrayList<Integer>>();
		for (int array : ARRAYS) {
			loaded.add(load(context, array));
		}
		lists = loaded;
	}

	// Resolves the names of one string-array to drawable ids
	public static ArrayList<Integer> load(Context context, int array) {
		ArrayList<Integer> icons = new ArrayList<Integer>();
		for (String name : context.getResources().getStringArray(array)) {
			icons.add(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
		}
		return icons;
	}

	private static ArrayList<Integer> get(int section) {
		return lists == null ? null : lists.get(section);
	}

	public static ArrayList<Integer> getIconsNew() { return get(0); }
	public static ArrayList<Integer> getIconsApps() { return get(1); }
	public static ArrayList<Integer> getIconsGames() { return get(2); }
	public static ArrayList<Integer> getIconsGoogle() { return get(3); }
	public static ArrayList<Integer> getIconsSystem() { return get(4); }
	public static ArrayList<Integer> getIconsMisc() { return get(5); }
	public static ArrayList<Integer> getDocks() { return get(6); }
}
