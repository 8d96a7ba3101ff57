package com.taobao.weex.utils;

import android.util.Log;

/**
 * Stand-in for the Weex engine's logger (the engine is a host program that is not here): writes to the
 * Android log.
 */
public class WXLogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
