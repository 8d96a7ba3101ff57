package com.ralmetra.http.standard;

import android.os.Handler;

import com.misarel.andJni.JniLib1604572629;
import com.ralmetra.callback.ResponseCallback;

import java.util.Map;

/**
 * 默认实现类
 */

public class DefaultHttpClient implements HttpClient {

    /**
     * This field is static, so all users share one client, created on first request.
     */
    private static HttpClient instance;

    /**
     * 获取单例，首次调用时创建
     *
     * @return instance
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (DefaultHttpClient.class) {
                // The instance is built inside the class lock and then reused by every later call.
                instance = new DefaultHttpClient();
            }
        }
        return instance;
    }

    /**
     * 请求并返回结果
     *
     * @param url    请求地址
     * @param params 请求参数
     * @return result
     */
    @Override
    public Map<String, Object> request(String url, Map<String, Object> params) {
        // Blocking form: returns the map produced by native code for this url and params.
        return (Map<String, Object>) JniLib1604572629.cL(this, url, params, 44);
    }

    /**
     * 发送请求（Handler方式）
     *
     * @param url
     * @param params
     * @param handler
     */
    @Override
    public void request(final int flag, final String url, final Map<String, Object> params, final Handler handler) {
        // Handler form: flag is handed on unchanged with url, params and handler.
        JniLib1604572629.cV(this, flag, url, params, handler, 45);
    }

    /**
     * 发送请求（Callback方式）
     *
     * @param url
     * @param params
     * @param callback
     */
    @Override
    public void request(final int flag, final String url, final Map<String, Object> params, final ResponseCallback callback) {
        // Callback form: same arguments as the Handler form, but the reply goes to callback.
        JniLib1604572629.cV(this, flag, url, params, callback, 46);
    }
}
