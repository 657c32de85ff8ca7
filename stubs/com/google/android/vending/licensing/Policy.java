package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licence client's policy type: the reason codes a check reports.
 */
public interface Policy {
	int LICENSED = 0x0100;
	int NOT_LICENSED = 0x0231;
	int RETRY = 0x0123;
}
