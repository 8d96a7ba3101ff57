package com.galnolio.guard;

import android.util.Log;

/**
 * Start-up errors of the guard (codes like "-100#2"): logged and kept for the extension's report.
 */
public class ErrorReporter {

    private static final String TAG = "RiskStub";
    /**
     * Only the latest code is kept. It is volatile so that any thread sees the newest value.
     */
    public static volatile String lastError;

    public static void report(String code) {
        lastError = code;
        Log.w(TAG, "guard error " + code);
    }
}
