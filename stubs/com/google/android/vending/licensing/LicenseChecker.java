package com.google.android.vending.licensing;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Play licence client and its server, which cannot be reached here. It holds no
 * key and always refuses: every check answers dontAllow(Policy.NOT_LICENSED).
 */
public class LicenseChecker {
	static final String TAG = "LicenseChecker";

	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
		Log.i(TAG, "LicenseChecker " + context.getPackageName());
	}

	public void checkAccess(LicenseCheckerCallback callback) {
		Log.i(TAG, "checkAccess: not licensed");
		callback.dontAllow(Policy.NOT_LICENSED);
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
