package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.webkit.WebView;

/**
 * <p>拦截url的抽象类</p>
 */
public abstract class CcbInterceptImpl {
    /**
     * 拦截url后执行的操作
     * @param mContext
     * @param url
     * @param webView
     */
    public abstract void doIntercept(Context mContext, String url, WebView webView);
}
