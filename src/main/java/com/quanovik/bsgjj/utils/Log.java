package com.quanovik.bsgjj.utils;

/**
 * The app's log: android.util.Log, silenced when DEBUG is off.
 */
public class Log {

	/**
	 * Public and mutable; setting it to false silences every call through this class.
	 */
	public static boolean DEBUG = true;

	public static void i(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.i(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.e(tag, msg);
		}
	}
}
