/*
 * Shows a checking message in the home layout, then starts a LicenseChecker with StrictPolicy once
 * the activity exists. On allow, it stores license_check as true in the PREFERENCE preferences and
 * in LicenseBoolean, then replaces itself with HomeFrag. On a denial or an application error, it
 * asks the activity for a numbered dialog chosen by the reason.
 */
package com.valdaren.icon.flair.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.StrictPolicy;
import com.valdaren.icon.flair.R;
import com.valdaren.icon.flair.util.booleans.LicenseBoolean;

/**
 * Runs the licence check; a licensed app goes on to HomeFrag, an unlicensed one gets the
 * activity's unlicensed dialog (1 to retry, 0 to buy).
 */
public class LicenseFrag extends Fragment {

	final String TAG = "LicenseFrag";
	private LicenseChecker mChecker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		((TextView) view.findViewById(R.id.home_text)).setText(R.string.license_checking);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mChecker = new LicenseChecker(getActivity(), new StrictPolicy(), null);
		mChecker.checkAccess(new LicenseCheckerCallback() {
			public void allow(int reason) {
				Log.i(TAG, "allow");
				FragmentActivity activity = getActivity();
				// The callback can arrive after the fragment is detached or while the activity is
				// closing; both cases return without touching it.
				if (activity == null || activity.isFinishing()) {
					return;
				}
				// commit writes synchronously, so the flag is on disk before the fragment is
				// replaced.
				activity.getSharedPreferences("PREFERENCE", 0).edit()
						.putBoolean("license_check", true).commit();
				LicenseBoolean.setValue(true);
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, new HomeFrag(), "HomeFrag").commit();
			}

			@SuppressWarnings("deprecation")
			public void dontAllow(int reason) {
				Log.i(TAG, "dontAllow " + reason);
				FragmentActivity activity = getActivity();
				if (activity == null || activity.isFinishing()) {
					return;
				}
				// Policy.RETRY picks dialog 1; any other reason, including the 0 passed from
				// applicationError, picks dialog 0.
				activity.showDialog(reason == Policy.RETRY ? 1 : 0);
			}

			public void applicationError(int errorCode) {
				Log.i(TAG, "applicationError " + errorCode);
				dontAllow(0);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guards against a fragment destroyed before the checker was created.
		if (mChecker != null) {
			mChecker.onDestroy();
		}
	}
}
