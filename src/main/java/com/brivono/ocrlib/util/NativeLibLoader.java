package com.brivono.ocrlib.util;

import android.content.Context;
import android.util.Log;

import com.brivono.ocrlib.impl.OcrlibImpl;

/**
 * Logging of the OCR library: to the Android log, and to the "ocrlib.txt" debug file while
 * {@link DebugConfig#enabled} is set. The context is the one the library was obtained with.
 */
public final class NativeLibLoader {

    private static final String LOG_NAME = "ocrlib.txt";
    private static DebugConfig logger;

    private NativeLibLoader() {
    }

    public static Context getAppContext() {
        return OcrlibImpl.appContext;
    }

    /**
     * Synchronized so that the file logger is created once and is not closed while a line is being
     * written.
     */
    public static synchronized void log(int priority, String tag, String msg) {
        // While debugging is on, lines go only to the file and not also to the Android log.
        if (DebugConfig.enabled) {
            if (logger == null) {
                logger = new DebugConfig(LOG_NAME);
            }
            logger.println(priority, tag, msg);
        } else {
            // String.valueOf turns a null message into "null".
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    public static synchronized void closeLog() {
        if (logger != null) {
            logger.close();
            // Cleared so that the next log call opens the file afresh.
            logger = null;
        }
    }
}
