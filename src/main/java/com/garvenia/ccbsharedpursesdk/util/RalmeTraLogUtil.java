package com.garvenia.ccbsharedpursesdk.util;

import android.util.Log;

import com.garvenia.ccbsharedpursesdk.constant.CCbPayContant;

/**
 * 日志工具：仅在 {@link CCbPayContant#LOG} 打开时输出。
 */
public class RalmeTraLogUtil {

    private static final String TAG = "CcbSharedPurse";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // Both overloads are silent unless the LOG flag is on.
        if (CCbPayContant.LOG) {
            // valueOf logs a null message as "null" instead of passing null to Log.
            Log.i(tag, String.valueOf(msg));
        }
    }
}
