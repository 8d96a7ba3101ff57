package com.eldero.android.util;

import android.content.Context;

import com.eldero.android.complat.utils.Utils;
import com.eldero.android.utils.Constant;

/**
 * Start-up settings of the Weex pages: keeps the application for the SDK's helpers and names the page
 * a Weex activity opens when it is given none (the login page).
 */
public class AppConfig {

    /**
     * Must run before any helper that reads the application through Utils.
     */
    public static void init(Context context) {
        Utils.init(context);
    }

    /**
     * Meaningful only after Constant.initUrl. Before that it returns the initial empty value.
     */
    public static String getLaunchUrl() {
        return Constant.LOGIN_WEEX_URL;
    }
}
