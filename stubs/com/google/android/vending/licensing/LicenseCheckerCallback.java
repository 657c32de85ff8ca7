package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licence client's callback: the answers of a licence check.
 */
public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
