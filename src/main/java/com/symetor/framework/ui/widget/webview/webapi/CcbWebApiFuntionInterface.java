package com.symetor.framework.ui.widget.webview.webapi;

import android.content.Context;
import android.webkit.WebView;

/**
 * Entry point for one web API. The URL query carries the arguments and the JS callback name.
 */
public interface CcbWebApiFuntionInterface {
    /**
     *    方法参数说明：
     *    Context context 上下文
     *    String url  网页请求地址，查询参数作为原生方法参数，callback 参数为回调给JS的方法名
     *    WebView webView  当前webView
     */
    void doNext(Context context, String url, WebView webView);

}
