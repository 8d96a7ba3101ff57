/*
 * Throttles intercepted shop urls to one per second per instance, logging each handled url and
 * locating its first underscore and last .jhtml.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.webkit.WebView;

import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 *<p>自定义拦截URL，具体拦截操作</p>
 */
public class CcbShopInterceptImpl extends CcbInterceptImpl {
    static final String TAG = "ShopShowWebView";
    private long lastTime;
    @Override
    public void doIntercept(Context mContext, String url, WebView webView) {
        long nowTime = System.currentTimeMillis();
        // lastTime starts at 0, so the first call always passes; calls under 1000 ms after the
        // last handled one are dropped.
        if (nowTime -lastTime >= 1000) {
            lastTime = System.currentTimeMillis();
            MbsLogManager.logD(TAG + " url : " + url);
            int s = url.indexOf("_");
            int e = url.lastIndexOf(".jhtml");
        }
    }
}
