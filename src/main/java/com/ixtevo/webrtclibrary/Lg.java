/*
 * Wraps android.util.Log: each method logs only if isShow() is true, and it returns true, so every
 * call reaches Log. The level constants are not read by any method here.
 */
package com.ixtevo.webrtclibrary;

import android.util.Log;

public class Lg {

    public static final int LEVEL = 0;
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;

    /**
     * 是否打印日志
     */
    private static boolean isShow() {
        return true;
    }

    public static void v(String tag, String msg) {
        if (isShow()) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isShow()) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isShow()) {
            Log.i(tag, msg);
        }
    }

    /**
     * Uses the class's simple name as the tag.
     */
    public static <T> void i(Class<T> tClass, String msg) {
        if (isShow()) {
            Log.i(tClass.getSimpleName(), msg);
        }
    }

    public static void i(String msg) {
        if (isShow()) {
            // Logs with an empty tag.
            Log.i("", msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isShow()) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isShow()) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isShow()) {
            // Appends tr.toString() to the message instead of passing the throwable to Log.e, so
            // no stack trace is printed. tr must be non-null.
            Log.e(tag, msg + tr.toString());
        }
    }
}
