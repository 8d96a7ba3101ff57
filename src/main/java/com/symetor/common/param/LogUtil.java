package com.symetor.common.param;

import android.util.Log;

/**
 * 简单日志工具，只在调试开关打开时输出。
 */
public class LogUtil {

    /**
     * Off by default, so i and d print nothing until this is set to true.
     */
    public static boolean DEBUG = false;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
