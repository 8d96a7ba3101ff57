/*
 * Hands out one cached strategy per network type: the Wi-Fi strategy when NetworkUtils reports
 * Wi-Fi connected, otherwise the mobile one, each created on first request.
 */
package com.iflytek.crashcollect.crashupload.strategy;

import android.content.Context;

import com.iflytek.crashcollect.util.NetworkUtils;

/**
 * 为保证不重复创建上传策略对象，使用工厂模式
 */
public class UploadStrategyFactory {

    /**
     * These are static and shared by all callers, so each keeps the context from the call that
     * created it.
     */
    private static BaseUploadStrategy wifiStrategy;
    private static BaseUploadStrategy mobileStrategy;

    public static BaseUploadStrategy getStrategy(Context context) {
        BaseUploadStrategy strategyInstance;
        if (NetworkUtils.isWifiConnected(context)) {
            if (wifiStrategy == null) {
                wifiStrategy = new WifiUploadStrategy(context);
            }
            strategyInstance = wifiStrategy;
        } else {
            if (mobileStrategy == null) {
                mobileStrategy = new MobileUploadStrategy(context);
            }
            strategyInstance = mobileStrategy;
        }
        return strategyInstance;
    }
}
