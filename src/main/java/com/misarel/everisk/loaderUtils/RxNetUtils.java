package com.misarel.everisk.loaderUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network type names for the loader's error messages. */
public class RxNetUtils {

    public static String getNetWorkTypeName(Context context) {
        if (context == null) {
            return "UNKNOWN";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null; that is reported like no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // NONE covers no active or no connected network; UNKNOWN is only for a null context.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
