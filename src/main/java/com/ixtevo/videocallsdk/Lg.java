/*
 * Wraps android.util.Log so every message passes one gate, isShow, which depends only on the
 * compile-time LEVEL constant; each method drops its message when the gate is closed.
 */
package com.ixtevo.videocallsdk;

import android.util.Log;

public class Lg {

    public static final int NOTHING = 6;
    public static final int ERROR = 5;
    public static final int WARN = 4;
    public static final int INFO = 3;
    public static final int DEBUG = 2;
    public static final int VERBOSE = 1;
    // 日志等级，在 DEBUG 与 ERROR 之间时打印日志
    public static final int LEVEL = 0;

    /**
     * Opens only for LEVEL from DEBUG (2) to ERROR (5); with LEVEL at 0 the check fails, so no
     * method here writes to the log.
     */
    private static boolean isShow() {
        if (LEVEL >= DEBUG && LEVEL <= ERROR) {
            return true;
        } else {
            return false;
        }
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
    public static <T> void i(Class<T> tag, String msg) {
        if (isShow()) {
            Log.i(tag.getSimpleName(), msg);
        }
    }
    /**
     * Logs under an empty tag.
     */
    public static void i( String msg) {
        if (isShow()) {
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
}
