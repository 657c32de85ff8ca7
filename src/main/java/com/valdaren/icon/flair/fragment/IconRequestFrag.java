package com.valdaren.icon.flair.fragment;

import android.support.v4.app.Fragment;

// SKELETON: to be written
public class IconRequestFrag extends Fragment {
	public static String SAVE_LOC2;

	public interface TaskCallbacks {
		void onPreExecute2();

		void onPostExecute2(StringBuilder result);
	}
}
