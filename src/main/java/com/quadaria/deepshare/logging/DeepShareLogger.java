package com.quadaria.deepshare.logging;

import android.util.Log;

import com.quadaria.config.LogSettings;

/**
 * Logger class for logging errors and messages.
 */
public class DeepShareLogger {

    /**
     * Returns true if DeepShare logging is enabled.
     *
     * @return true if enabled.
     */
    private static boolean isLoggable() {
        // The flag is read on every call, so changing LogSettings.enabled takes effect on the next
        // log call.
        return LogSettings.enabled;
    }

    /**
     * Logs an error message to Logcat, whether or not logging is enabled.
     *
     * @param tag DeepShare tag
     * @param msg Error message
     * @return int
     */
    public static int logError(String tag, String msg) {
        // Unlike the other levels, errors skip the isLoggable check and always reach Logcat.
        return Log.e(tag, msg);
    }

    /**
     * Logs an info message to Logcat.
     *
     * @param tag DeepShare tag
     * @param msg Info message
     * @return int
     */
    public static int logInfo(String tag, String msg) {
        // Returns 0 when logging is disabled, because nothing was written.
        return !isLoggable() ? 0 : Log.i(tag, msg);
    }

    /**
     * Logs a warn message to Logcat.
     *
     * @param tag DeepShare tag
     * @param msg Warn message
     * @return int
     */
    public static int logWarn(String tag, String msg) {
        return !isLoggable() ? 0 : Log.w(tag, msg);
    }

    /**
     * Logs a debug message to Logcat.
     *
     * @param tag DeepShare tag
     * @param msg Debug message
     * @return int
     */
    public static int logDebug(String tag, String msg) {
        return !isLoggable() ? 0 : Log.d(tag, msg);
    }

    /**
     * Returns the stack trace of throwable.
     *
     * @param e a throwable
     * @return a String with the throwable's stack trace
     */
    public static String stackTraceOf(Throwable e) {
        // A null throwable yields an empty string, not an exception.
        return Log.getStackTraceString(e);
    }
}
