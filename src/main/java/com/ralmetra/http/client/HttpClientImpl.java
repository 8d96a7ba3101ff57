package com.ralmetra.http.client;

import android.os.Handler;

import com.misarel.andJni.JniLib1604572629;
import com.ralmetra.callback.ResponseCallback;
import com.ralmetra.http.standard.DefaultHttpClient;

import java.util.Map;

/**
 * HTTP客户端实现类
 */
public class HttpClientImpl implements HttpClient {
    /**
     * This field is static, so every caller in the process shares one client.
     */
    private static HttpClient instance;

    /**
     * 单例模式，禁止外部实例化
     */
    private HttpClientImpl() {
    }

    /**
     * 获取单例，首次调用时创建
     *
     * @return instance
     */
    public static HttpClient getInstance() {
        // Creation happens on the first call, and later calls return the same object.
        if (instance == null) {
            // The lock is taken on DefaultHttpClient.class, the same monitor that
            // DefaultHttpClient.getInstance uses, so creating one client waits on the other.
            synchronized (DefaultHttpClient.class) {
                instance = new HttpClientImpl();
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
        // Synchronous form: the result map comes back from native code, so the caller's thread
        // blocks until it returns.
        return (Map<String, Object>) JniLib1604572629.cL(this, url, params, 41);
    }

    /**
     * Handler方式请求返回
     *
     * @param url     请求地址
     * @param params  请求参数
     * @param handler 回调
     */
    @Override
    public void request(final int flag, final String url, final Map<String, Object> params, final Handler handler) {
        // Handler form: flag is passed through unchanged alongside the handler, so callers can
        // tell replies apart by it.
        JniLib1604572629.cV(this, flag, url, params, handler, 42);
    }

    /**
     * Callback方式请求返回
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 回调
     */
    @Override
    public void request(final int flag, final String url, final Map<String, Object> params, final ResponseCallback callback) {
        // Callback form: same inputs as the Handler form, but results go to the callback.
        JniLib1604572629.cV(this, flag, url, params, callback, 43);
    }


}
