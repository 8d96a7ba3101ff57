/*
 * Intercept handler whose doIntercept ignores every url, context and web view it is given.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.webkit.WebView;

public class CcbShopTouchModelInterceptImpl extends CcbInterceptImpl {
    static final String TAG = "CcbShopTouchModelInterceptImpl";

    @Override
    public void doIntercept(Context mContext, String url, WebView webView) {
    }
}
