package com.iflytek.crashcollect.util;

import android.util.Log;

/**
 * Log output of the crash collector. Debug, verbose and info lines are written only while debug
 * mode is on (CrashCollector.setDebugable); warnings and errors are always written.
 */
public class Logger {

	private static volatile boolean debug = false;

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	public static boolean isDebug() {
		return debug;
	}

	public static boolean isDebugEnabled() {
		return debug;
	}

	public static boolean isDebugable() {
		return debug;
	}

	public static boolean isEnabled() {
		return debug;
	}

	public static boolean isLoggable() {
		return debug;
	}

	public static void v(String tag, String msg, Throwable t) {
		v(tag, msg + '\n' + Log.getStackTraceString(t));
	}

	public static void v(String tag, String msg) {
		if (debug) {
			Log.v(tag, String.valueOf(msg));
		}
	}

	public static void d(String tag, String msg, Throwable t) {
		d(tag, msg + '\n' + Log.getStackTraceString(t));
	}

	public static void d(String tag, String msg) {
		if (debug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void debug(String tag, String msg, Throwable t) {
		d(tag, msg, t);
	}

	public static void i(String tag, String msg, Throwable t) {
		i(tag, msg + '\n' + Log.getStackTraceString(t));
	}

	public static void i(String tag, String msg) {
		if (debug) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void info(String tag, String msg) {
		i(tag, msg);
	}

	public static void info(String tag, String msg, Throwable t) {
		i(tag, msg, t);
	}

	public static void w(String tag, String msg, Throwable t) {
		w(tag, msg + '\n' + Log.getStackTraceString(t));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void warn(String tag, String msg) {
		w(tag, msg);
	}

	public static void warn(String tag, String msg, Throwable t) {
		Log.w(tag, String.valueOf(msg), t);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, String.valueOf(msg), t);
	}

	public static void error(String tag, String msg) {
		e(tag, msg);
	}

	public static void error(String tag, String msg, Throwable t) {
		e(tag, msg, t);
	}
}
