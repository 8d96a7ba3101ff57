package com.eldero.android.complat.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application for the helpers of this package that need a context; set when the JS SDK
 * starts ({@link com.eldero.android.util.AppConfig#init}).
 */
public final class Utils {

    private static Application sApplication;

    private Utils() {
    }

    public static void init(Context context) {
        if (context != null) {
            // Keeps only the application context, so no Activity is held. A null context leaves
            // the previous value in place.
            sApplication = (Application) context.getApplicationContext();
        }
    }

    public static Application getApp() {
        // Fails fast, so a missing init shows up here rather than as a null context further on.
        if (sApplication == null) {
            throw new IllegalStateException("Utils.init(context) was not called");
        }
        return sApplication;
    }
}
