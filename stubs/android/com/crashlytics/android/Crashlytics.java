package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-reporting kit, an outside service that can't be had here:
 * Fabric.with takes it and nothing is reported anywhere.
 */
public class Crashlytics {
}
