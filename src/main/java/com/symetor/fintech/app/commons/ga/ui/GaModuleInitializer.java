/*
 * Configures the module at startup. initialize stores tenancy and app ids in MemoryData and places
 * the supplied maps in static fields of NewsListPresenter and LoadHDNServicePresenter, the
 * four-argument form running the three-argument one first. initializeJumpAnalyticsSDK points the
 * analytics SDK's websocket, codeless-event and config endpoints at the base host, sets the upload
 * URL, builds request headers including the user token fetched through the router, and only then
 * calls initWithParam.
 */
package com.symetor.fintech.app.commons.ga.ui;

import android.content.Context;

import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.NewsListPresenter;
import com.symetor.fintech.app.commons.ga.ui.utils.service.presenter.LoadHDNServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.quadaria.stat.JumpAnalyticsParam;
import com.quadaria.stat.JumpAnalyticsSDK;

import essclib.pingan.ai.request.biap.net.LogUtils;

import java.util.HashMap;

public class GaModuleInitializer {
    public static final String HEADER_KEY_APP_ID = "C-App-Id";
    public static final String HEADER_KEY_BUCKET_ID = "bucketId";
    private static final String HEADER_KEY_C_SECURITY_SWITCH = "c-security-switch";
    private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";
    private static final String HEADER_KEY_C_KEY_TYPE = "c-key-type";
    private static final String HEADER_KEY_C_SECURITY_PRI_SWITCH = "c-security-pri-switch";
    private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";
    private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";
    private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";
    private static final String HEADER_KEY_REFERER = "Referer";
    private static final String CONTENT_TYPE = "Content-Type";

    public static void initialize(String tenancyId, String appId, HashMap<String, Integer> map) {
        MemoryData.getInstance().setTenancyId(tenancyId);
        MemoryData.getInstance().setAppId(appId);
        // Assigns a shared static field, so a later call replaces the map for every
        // NewsListPresenter user.
        NewsListPresenter.map = map;
    }

    public static void initialize(String tenancyId, String appId, HashMap<String, Integer> map, HashMap<String, String> hdnMap) {
        initialize(tenancyId, appId, map);

        LoadHDNServicePresenter.hdnMap = hdnMap;
    }

    /**
     * params must hold at least five entries: 0 and 1 go to setUploadURL, 2 is the app key, 3 the
     * tenancy id header and 4 the app id header; fewer throws ArrayIndexOutOfBoundsException.
     */
    public static void initializeJumpAnalyticsSDK(Context context, String... params) {
        JumpAnalyticsSDK.getInstance().openVisual();
        JumpAnalyticsSDK.getInstance().setupWebSocketUrl(Hosts.getInstance().getBaseIp().replace("http", "ws") + "/connect?ctype=client&platform=android&appkey=");
        JumpAnalyticsSDK.getInstance().setupCodelessEventUrl(Hosts.getInstance().getBaseIp() + "/ja/v1/events/codeless/appkey/platform");
        JumpAnalyticsSDK.getInstance().setupConfigCenterUrl(Hosts.getInstance().getBaseIp() + "/ja/uploadData/get");
        JumpAnalyticsSDK.getInstance().setUploadURL(params[0],
                params[1]);
        JumpAnalyticsParam param = new JumpAnalyticsParam.Builder()
                .appKey(params[2])
                .appChannel("xiaomi")
                .build();

        HashMap<String, String> hashMap = new HashMap<>();

        // The router call returns an Object that is cast to String and sent as the dynamic
        // password header.
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();

        hashMap.put(HEADER_KEY_TENANCY_ID, params[3]);
        hashMap.put(HEADER_KEY_APP_ID, params[4]);
        hashMap.put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());

        hashMap.put(HEADER_KEY_BUSINESS_ID, GARequestConstructor.GetBusinessIdUtil.getBusinessId(1));

        hashMap.put(HEADER_KEY_TOKEN, token);

        hashMap.put(CONTENT_TYPE, "application/json;charset=utf-8");
        hashMap.put(HEADER_KEY_BUCKET_ID, "GSP_PUBLIC");
        // only header names are logged, the values contain the user token
        LogUtils.e("hashMap:--" + hashMap.keySet().toString());
        // Headers and endpoints are all set on the SDK before initWithParam runs.
        JumpAnalyticsSDK.getInstance().setupRequestHeader(hashMap);

        JumpAnalyticsSDK.getInstance().initWithParam(context, param);
    }
}
