package com.symetor.framework.ui.widget.webview.webapi.callback;

/**
 * Carries the native result. The base class forwards it to JS only when params is non-empty.
 */
public interface WebApiCallBack {

    /**
     * 回调给JS
     * @param isSuccess  js调用是否成功
     * @param params 第二个参数
     */
    void onCallBack(boolean isSuccess, String params);
}
