/*
 * Repeats HttpClientImpl's request logic as the default client of this package, implementing the
 * HttpClient type of its own package: a blocking POST of the params as JSON, the same call on a
 * new thread reported to a Handler, or a callback form. toResult and error give failures the same
 * Head map with SDK0000009 or SDK0000010, so a change to either class should be made in both.
 */
package com.ralmetra.http.standard;

import b.a.a.Json;
import b.a.a.JsonObject;
import com.ralmetra.d.HttpResponse;
import com.ralmetra.d.NetClientImpl;
import com.ralmetra.d.RequestMethod;
import android.os.Handler;

import com.ralmetra.callback.ResponseCallback;

import java.util.Map;

/**
 * 默认实现类
 */

public class DefaultHttpClient implements HttpClient {

    private static HttpClient instance;

    /**
     * 获取单例，首次调用时创建
     *
     * @return instance
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (DefaultHttpClient.class) {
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
        // Blocking form: returns the answer's map for this url and params.
        HttpResponse response = NetClientImpl.getInstance().post(url, params == null ? "" : Json.toJsonString(params));
        // Failures come back as a Head error map instead of a thrown parse error; a null params
        // map became an empty body.
        return toResult(response);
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
        // Each call starts its own thread. obtainMessage(flag, result) sets what to flag and obj
        // to the map, so a null handler makes that thread throw.
        final android.os.Handler target = handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> result = request(url, params);
                target.sendMessage(target.obtainMessage(flag, result));
            }
        }).start();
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
        // params goes to the network client as a map, not as JSON text, and the request is always
        // POST.
        NetClientImpl.getInstance().sendWithCallback(RequestMethod.POST.ordinal(), url, params, new com.ralmetra.d.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (callback == null) {
                    return;
                }
                // onSuccess may still receive an error map with SDK0000010 if the body does not
                // parse; onFailure receives the raw message, which may be null.
                if (response.isSuccess()) {
                    callback.onSuccess(toResult(response));
                } else {
                    callback.onFailure(response.getMessage());
                }
            }
        });
    }

    /** The answer's JSON as a map; on failure a map with "Head" holding the error. */
    static Map<String, Object> toResult(HttpResponse response) {
        if (response.isSuccess()) {
            try {
                return Json.parseObject(response.getBody());
            } catch (Exception e) {
                // Example: a successful response whose body Json.parseObject cannot parse gives
                // Head with SDK0000010 and the format-error text.
                return error("SDK0000010", "应答报文格式错误");
            }
        }
        return error("SDK0000009", response.getMessage() == null ? "网络连接异常" : response.getMessage());
    }

    /**
     * The map's only entry is Head; its two keys are the same wire names as ParamsCheckResult's
     * code and message fields.
     */
    static Map<String, Object> error(String code, String msg) {
        JsonObject head = new JsonObject();
        head.put("Txn_Rsp_Cd_Dsc", code);
        head.put("Txn_Rsp_Inf", msg);
        Map<String, Object> result = new java.util.HashMap<>();
        result.put("Head", head);
        return result;
    }
}
