package com.ralmetra.http.client;

import android.os.Handler;

import com.ralmetra.callback.ResponseCallback;

import java.util.Map;

/**
 * 接口请求：同步返回应答报文，或异步交给Handler（msg.what为flag，msg.obj为应答报文）或回调。
 */
public interface HttpClient {

    /**
     * Returns the answer directly, so the calling thread waits for it.
     */
    Map<String, Object> request(String url, Map<String, Object> params);

    /**
     * flag comes back as msg.what so one handler can tell requests apart.
     */
    void request(int flag, String url, Map<String, Object> params, Handler handler);

    void request(int flag, String url, Map<String, Object> params, ResponseCallback callback);
}
