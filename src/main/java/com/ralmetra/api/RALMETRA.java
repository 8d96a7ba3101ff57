package com.ralmetra.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.g.ToastUtil;
import com.ralmetra.token.DeveloperApproveThread;
import com.ralmetra.ui.activity.CCBDefaultWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 开放银行SDK入口：initSDK 以应用密钥向认证地址做开发者认证（结果交给监听），认证通过后
 * intoH5Activity / intoCustomizedH5Activity 打开产品的H5页面。
 */
public class RALMETRA {

    private static volatile RALMETRA instance;

    public static RALMETRA instance() {
        if (instance == null) {
            synchronized (RALMETRA.class) {
                if (instance == null) {
                    instance = new RALMETRA();
                }
            }
        }
        return instance;
    }

    /** 发往接入方自身地址的请求所带的签名请求头 */
    public static void setSignRequestHTTPHeader(Map<String, String> headers) {
        ProductWebHelper.setCache(headers == null ? null : new HashMap<String, String>(headers));
    }

    public void initSDK(Context context, String appKey, String approveUrl, String approvePublicKey,
                        String businessUrl, String secretKey, SDKInitListener listener) {
        ProductWebHelper.init(context, null, null, null, null, null, listener);
        SDKConfig.appKey = appKey == null ? "" : appKey;
        SDKConfig.approveUrl = approveUrl == null ? "" : approveUrl;
        SDKConfig.baseUrl = businessUrl == null ? "" : businessUrl;
        SDKConfig.getInstance().setPublicKey(approvePublicKey);
        SDKConfig.getInstance().setSecretKey(secretKey);
        new DeveloperApproveThread(listener, -1).start();
    }

    public void intoH5Activity(Context context, String productId, String sceneId, Map<String, String> thirdParams, String closeBtnColor) {
        Intent intent = buildIntent(context, productId, sceneId, thirdParams);
        intent.setClass(context, CCBDefaultWebViewActivity.class);
        if (!TextUtils.isEmpty(closeBtnColor)) {
            intent.putExtra(SDKConfig.BACK_GROUND_COLOR, closeBtnColor);
        }
        context.startActivity(intent);
    }

    public void intoCustomizedH5Activity(Context context, String productId, String sceneId, Map<String, String> thirdParams, String activityClassName) {
        Intent intent = buildIntent(context, productId, sceneId, thirdParams);
        intent.setClassName(context, activityClassName);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtil.show(context, "未找到页面:" + activityClassName);
        }
    }

    private Intent buildIntent(Context context, String productId, String sceneId, Map<String, String> thirdParams) {
        Intent intent = new Intent();
        intent.putExtra(SDKConfig.PD_ID, productId);
        intent.putExtra(SDKConfig.SCN_ID, sceneId);
        if (thirdParams != null) {
            intent.putExtra(SDKConfig.USER_DATA, new HashMap<String, String>(thirdParams));
            ProductWebHelper.pageMap.put(productId + sceneId, b.a.a.Json.toJsonString(thirdParams));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
