/*
 * Reports connectivity through a Context that initializes stores once in a static field.
 */
package com.symetor.fintech.app.commons.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    private static Context sContext;

    /**
     * 初始化工具类
     */
    public static void initializes(Context context) {
        sContext = context;
    }

    /**
     * 检查网络状态
     *
     * @return true：网络正常，false：网络异常
     */
    public static boolean isNetworkConnected() {
        // Before initializes is called, this returns true. Afterwards, a missing active network
        // returns false; otherwise the network's isAvailable result is returned.
        if (sContext != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
            return false;
        }
        return true;
    }
}
