/*
 * Turns a query-string call from a web page into a native call, then reports the result back to
 * the page as a JavaScript call. doNext splits the URL's query into a "callback" name and a map of
 * all other parameters, and onNativeFuntion passes that map to the subclass's doNativeFuntion with
 * a WebApiCallBack. When the subclass calls onCallBack, callBack2Js checks the callback name and
 * loads a "javascript:" URL into the same WebView.
 */
package com.symetor.framework.ui.widget.webview.webapi;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.widget.webview.webapi.callback.WebApiCallBack;
import com.symetor.framework.util.CcbLogger;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CcbBaseWebApi implements CcbWebApiFuntionInterface {
    /**
     * Resolved from the runtime class, so log lines from the anonymous callback carry the concrete
     * subclass's name.
     */
    protected String TAG = getClass().getSimpleName();


    @Override
    public void doNext(Context context, String url, WebView webView) {
        MbsLogManager.logD("doNext():  context = " + context + ", url = " + url + ", webView = " + webView + ",");
        Uri uri = Uri.parse(url);

        // LinkedHashMap keeps parameters in URL order; for a repeated key getQueryParameter yields
        // only its first value.
        Map<String, String> map = new LinkedHashMap<>();
        String callBack = "";
        for (String key : uri.getQueryParameterNames()) {
            if ("callback".equalsIgnoreCase(key)) {
                callBack = uri.getQueryParameter(key);
            } else {
                String value = uri.getQueryParameter(key);
                map.put(key, value);
            }
        }
        onNativeFuntion(context, url, webView, map, callBack);
    }

    private void onNativeFuntion(Context context, String url, final WebView webView, Map<String, String> params,
                                 final String callback) {
        MbsLogManager.logD("onNativeFuntion():  context = " + context + ", url = " + url + ", webView = " + webView + ", params = " + params + ", callback = " + callback + ",");

        MbsLogManager.logD("onNativeFuntion(): call doNativeFuntion()");
        doNativeFuntion(context, url, webView, params, new WebApiCallBack() {

            @Override
            public void onCallBack(boolean isSuccess, String params) {
                MbsLogManager.logD("onNativeFuntion(): onCallBace():  isSuccess = " + isSuccess + ", params = " + params + ",");
                // The page is only called back when both a callback name and a non-empty result
                // exist; otherwise the values are just logged.
                if (TextUtils.isEmpty(callback) || TextUtils.isEmpty(params)) {
                    CcbLogger.debug(TAG, "无回调方法或回调参数为空");
                    CcbLogger.debug(TAG, "callback=" + callback);
                    CcbLogger.debug(TAG, "params=" + params);
                } else {
                    callBack2Js(webView, callback, isSuccess, params);
                }
            }
        });
    }

    private void callBack2Js(WebView webView, String callBack, boolean isSuccess, String params) {
        MbsLogManager.logD("callBack2Js():  webView = " + webView + ", callBack = " + callBack + ", isSuccess = " + isSuccess + ", params = " + params + ",");
        // Only dotted identifier names such as "app.onDone" pass; a value like "fn()" or "a b" is
        // dropped after a log line.
        if (!callBack.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
            CcbLogger.debug(TAG, "回调方法名不合法");
            return;
        }
        // For "app.onDone", true and "{\"a\":1}" this yields
        // "javascript:app.onDone(true,{"a":1})"; params is inserted as-is, so it must already be a
        // valid JavaScript expression.
        String url = String.format("javascript:%s(%s,%s)", callBack, String.valueOf(isSuccess), params);
        CcbLogger.debug(TAG, "callback2JS，url=" + url);
        webView.loadUrl(url);
    }

    /**
     * Receives the parameters without the callback entry; each call to callBack.onCallBack
     * produces at most one JavaScript call on the WebView captured in doNext.
     */
    protected abstract void doNativeFuntion(Context context, String url, WebView webView, Map<String, String> params,
                                            WebApiCallBack callBack);

}
