package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push service: there is no push server here, so no alias is ever registered and
 * deleting one has nothing to do.
 */
public class JPushInterface {
    private JPushInterface() {
    }

    /**
     * Nothing is sent and nothing is reported, unlike JPush, which asks its server to remove the
     * alias and reports the result back.
     */
    public static void deleteAlias(Context context, int sequence) {
        // no alias was set with a push server
    }
}
