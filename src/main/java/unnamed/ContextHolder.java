package unnamed;

import android.content.Context;

/**
 * The application context the SDK was set up with (SdkConfig.getInstance).
 */
public class ContextHolder {

    private static Context appContext;

    public static synchronized void init(Context context) {
        if (context != null) {
            // The application context is kept so an activity isn't held; the given context is used
            // when it returns null.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context getContext() {
        return appContext;
    }
}
