package com.alibaba.weex.plugin.loader;

import android.content.Context;

/**
 * Stand-in for the Weex plugin loader (part of the Weex host program, not here). No plugin packages are
 * shipped with this build, so loading finds none.
 */
public class WeexPluginContainer {

    private static Context sContext;

    public static void loadAll(Context context) {
        sContext = context != null ? context.getApplicationContext() : null;
    }
}
