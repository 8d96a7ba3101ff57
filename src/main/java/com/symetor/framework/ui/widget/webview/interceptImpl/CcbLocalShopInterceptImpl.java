/*
 * Intercept handler that takes any url and does nothing; doIntercept ignores its context, url and
 * web view.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.webkit.WebView;

public class CcbLocalShopInterceptImpl extends CcbInterceptImpl {

    public CcbLocalShopInterceptImpl() {
    }

    @Override
    public void doIntercept(Context mContext, String url, WebView mWebView) {
    }
}
