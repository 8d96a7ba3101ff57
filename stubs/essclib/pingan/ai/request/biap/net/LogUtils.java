package essclib.pingan.ai.request.biap.net;

import android.util.Log;

/**
 * Replacement for the log helper of the social security card request library: writes to the Android
 * log while debug output is on (it is on until {@link #setDEBUG} turns it off).
 */
public class LogUtils {

    private static final String TAG = "ESSC";
    private static boolean debug = true;

    public static void setDEBUG(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDEBUG() {
        return debug;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
