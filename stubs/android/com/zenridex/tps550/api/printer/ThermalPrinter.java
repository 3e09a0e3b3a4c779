package com.zenridex.tps550.api.printer;

import android.util.Log;

/**
 * Stand-in for the terminal's built-in thermal printer, a device that can't be had here. It keeps
 * the settings and text it is given and "prints" each job to the log under the tag
 * ThermalPrinter, so a run can read the receipt.
 */
public class ThermalPrinter {
	private static final String TAG = "ThermalPrinter";
	private static final StringBuilder buffer = new StringBuilder();
	private static boolean started;
	private static int align, leftIndent, lineSpace, fontSize, gray;

	public static synchronized void start() {
		started = true;
	}

	public static synchronized void reset() {
		checkStarted();
		align = leftIndent = lineSpace = fontSize = gray = 0;
		buffer.setLength(0);
	}

	public static synchronized void setAlgin(int value) {
		checkStarted();
		align = value;
	}

	public static synchronized void setLeftIndent(int value) {
		checkStarted();
		leftIndent = value;
	}

	public static synchronized void setLineSpace(int value) {
		checkStarted();
		lineSpace = value;
	}

	public static synchronized void setFontSize(int value) {
		checkStarted();
		fontSize = value;
	}

	public static synchronized void setGray(int value) {
		checkStarted();
		gray = value;
	}

	public static synchronized void addString(String text) {
		checkStarted();
		buffer.append(text).append('\n');
	}

	public static synchronized void printString() {
		checkStarted();
		Log.i(TAG, "print (align " + align + ", indent " + leftIndent + ", line space " + lineSpace
				+ ", font " + fontSize + ", gray " + gray + "):\n" + buffer);
	}

	public static synchronized void clearString() {
		checkStarted();
		buffer.setLength(0);
	}

	public static synchronized void walkPaper(int lines) {
		checkStarted();
		Log.i(TAG, "feed " + lines);
	}

	public static synchronized void stop() {
		started = false;
	}

	private static void checkStarted() {
		if (!started) throw new IllegalStateException("Initialize printer first!");
	}
}
