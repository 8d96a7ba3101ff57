package com.ralmetra.d;

import android.os.Handler;

import java.util.Map;

/**
 * SDK的HTTP客户端。
 */
public interface NetClient {

    void sendWithHandler(int method, String url, Map<String, Object> params, Handler handler);

    /**
     * callback here is com.ralmetra.d.ResponseCallback, not the com.ralmetra.callback one.
     */
    void sendWithCallback(int method, String url, Map<String, Object> params, ResponseCallback callback);

    /**
     * Returns the response directly, so the caller waits.
     */
    HttpResponse get(String url, String params);

    HttpResponse post(String url, String params);
}
