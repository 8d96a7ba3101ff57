/*
 * Ends a page's shake listening. For a stop-shake url whose argument is shake, it unregisters the
 * accelerometer listener that CcbStartShakeInterceptImpl registered for this web view, then tells
 * the page by calling its ccbwebViewResponse function with 2 and a JSON string.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CcbCloseShakeInterceptImpl extends CcbInterceptImpl {
    private SensorManager mSensorManager;
    private String shake;

    public CcbCloseShakeInterceptImpl() {
    }
    private String dealwithURL(String url) {
        String str = "";
        // Any other prefix yields an empty string, so operation is empty and nothing happens.
        if (url.startsWith("MBCSTOPSHAKE://") || url.startsWith("mbcstopshake://")) {
            str = str + url.substring(15);
        }
        return str;
    }
    @Override
    public void doIntercept(Context mContext, String url, WebView webView) {
        if (!TextUtils.isEmpty(url)){

        String json = dealwithURL(url);
        int index = json.indexOf("=");
        String operation = json.substring(index + 1);
        if (!"shake".equals(operation)) {
        } else {
            mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            // Unregisters the listener that this page's start-shake registered.
            CcbStartShakeInterceptImpl.stopShake(webView);
            shake = "{\"shake\":\"" + "" + "\"}";
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            String call = "javascript:ccbwebViewResponse(2,'" + shake + "')";
            webView.postUrl(call, null);
        }}
    }
};
