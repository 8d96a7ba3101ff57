/*
 * Sends info messages to logcat under the HCE tag and appends them to the daily LogWriter file,
 * gated by a static switch that starts on.
 */
package com.symetor.hce.PBOCHCE.util;

import android.util.Log;

public class MyLog {
    private static boolean isShow = true;

    public static boolean isShow() {
        return isShow;
    }

    public static void setShow(boolean isShow) {
        MyLog.isShow = isShow;
    }

    public static void i(String msg) {
        if (isShow) {
            try {
                Log.i("HCE", msg);
                // The file is opened and closed for each message; any failure is only reported to
                // logcat.
                LogWriter writer = LogWriter.open();
                writer.print(msg);
                writer.close();
            } catch (Exception e) {
                Log.e("MyLog", "function i(tag, msg) error");
            }
        }
    }
}
