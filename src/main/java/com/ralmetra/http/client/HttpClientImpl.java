/*
 * Sends POST requests through NetClientImpl and returns the answer as a map in one of three ways:
 * blocking, on a new thread with the result posted to an Android Handler, or through a callback.
 * The blocking and Handler forms always return toResult's map; the callback form uses toResult
 * only on success. toResult parses the body as JSON or builds an error map whose Head holds
 * Txn_Rsp_Cd_Dsc and Txn_Rsp_Inf. One shared instance is created lazily by getInstance behind a
 * private constructor.
 */
package com.ralmetra.http.client;

import b.a.a.Json;
import b.a.a.JsonObject;
import com.ralmetra.d.HttpResponse;
import com.ralmetra.d.NetClientImpl;
import com.ralmetra.d.RequestMethod;
import android.os.Handler;

import com.ralmetra.callback.ResponseCallback;
import com.ralmetra.http.standard.DefaultHttpClient;

import java.util.Map;

/**
 * HTTP客户端实现类
 */
public class HttpClientImpl implements HttpClient {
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
        if (instance == null) {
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
        // Synchronous form: the caller's thread blocks until the answer's map is back.
        HttpResponse response = NetClientImpl.getInstance().post(url, params == null ? "" : Json.toJsonString(params));
        // An unparseable body or a failed call comes back as a Head error map rather than as a
        // thrown parse error. A null params map was sent as an empty body.
        return toResult(response);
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
        // Each call starts its own thread, which runs the blocking request. The Handler receives a
        // Message whose what is flag and whose obj is the result map, so handler must not be null,
        // or the worker thread throws after the request.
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
     * Callback方式请求返回
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param callback 回调
     */
    @Override
    public void request(final int flag, final String url, final Map<String, Object> params, final ResponseCallback callback) {
        // Unlike the other forms, params is passed as a map rather than turned into JSON text, and
        // the POST method is given by the enum's ordinal.
        NetClientImpl.getInstance().sendWithCallback(RequestMethod.POST.ordinal(), url, params, new com.ralmetra.d.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // With no callback, the answer is dropped.
                if (callback == null) {
                    return;
                }
                // A successful transport can still yield an error map: if the body fails to parse,
                // onSuccess receives Head with SDK0000010. onFailure gets the raw message,
                // possibly null, without toResult's default text.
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
                return error("SDK0000010", "应答报文格式错误");
            }
        }
        // Example: a failed response with a null message gives Head with Txn_Rsp_Cd_Dsc SDK0000009
        // and the network-error text. With a message, that message is kept.
        return error("SDK0000009", response.getMessage() == null ? "网络连接异常" : response.getMessage());
    }

    /**
     * The returned map holds only Head, whose value is a JsonObject carrying the code and message
     * keys.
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
