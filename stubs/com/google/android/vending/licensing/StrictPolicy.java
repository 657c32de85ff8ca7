package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licence client's strict policy: allows only a server's licensed answer.
 */
public class StrictPolicy implements Policy {
}
