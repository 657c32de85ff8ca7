/*
 * Inflates the home layout and replaces its text with the package's version name and the author
 * string.
 */
package com.valdaren.icon.flair.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdaren.icon.flair.R;

/**
 * About page: the app name, its version from the package, and its author.
 */
public class AboutFrag extends Fragment {

	final String TAG = "AboutFrag";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// Stays empty if the package lookup fails, so the text then reads "Version " with nothing
		// after it.
		String version = "";
		try {
			// The version name comes from the installed package info; flag 0 asks for no extra
			// fields.
			version = getActivity().getPackageManager()
					.getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no package info", e);
		}
		((TextView) view.findViewById(R.id.home_text)).setText("Version " + version + "\nBy "
				+ getString(R.string.authorName));
		return view;
	}
}
