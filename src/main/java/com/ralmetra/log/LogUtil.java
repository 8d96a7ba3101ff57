package com.ralmetra.log;

import android.util.Log;

/**
 * SDK日志，仅在 {@link #enabled} 打开时输出。
 */
public class LogUtil {

    public static volatile boolean enabled = false;

    public static void log(String tag, String msg) {
        if (enabled) {
            // Off by default. String.valueOf logs a null message as "null".
            Log.i(tag, String.valueOf(msg));
        }
    }
}
