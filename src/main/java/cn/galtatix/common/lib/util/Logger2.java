/*
 * Wrappers over android.util.Log that print only while the global enabled flag is true; the flag
 * starts false.
 */
package cn.galtatix.common.lib.util;

import android.util.Log;

public class Logger2 {
    public static boolean enabled;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
    static {
        enabled = false;
    }
}
