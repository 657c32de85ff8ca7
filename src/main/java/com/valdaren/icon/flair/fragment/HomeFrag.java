/*
 * Inflates the home layout and sets its text view to the home string; AboutFrag and LicenseFrag
 * reuse the same layout with other text.
 */
package com.valdaren.icon.flair.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdaren.icon.flair.R;

/**
 * Home page: the theme icon, the app name and a short text.
 */
public class HomeFrag extends Fragment {

	final String TAG = "HomeFrag";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// attachToRoot is false because the fragment manager attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		((TextView) view.findViewById(R.id.home_text)).setText(R.string.home_text);
		return view;
	}
}
