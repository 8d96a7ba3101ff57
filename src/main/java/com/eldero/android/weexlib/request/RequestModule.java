/*
 * Bridges HTTP calls from Weex pages. request parses a JSON string of url, data, header and type
 * into fields. postRequest then turns data and header into string maps and sends them through
 * RequestService, as a GET when type is "get" and as a POST otherwise. The reply goes back through
 * the JS callback: a parsed JSON body as a map, an unparsable body as raw text, and failures as an
 * error message. The four fields are instance state, written by request and read by postRequest
 * right after.
 */
package com.eldero.android.weexlib.request;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.eldero.android.api.RequestService;
import com.eldero.android.complat.http.HttpUtils;
import com.eldero.android.complat.http.callback.RequestCallBack;
import com.eldero.android.complat.http.common.RxSchedulers;
import com.eldero.android.complat.http.observer.CallbackObserver;
import com.eldero.android.utils.ElderoCallback;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function：网络请求
 */
public class RequestModule extends WXModule {

    /**
     * Filled by request and read by postRequest; each call overwrites the values left by the
     * previous one.
     */
    private String url, data, header, type;

    @JSMethod
    public void request(String params, JSCallback callback) {
        try {
            // If params fails to parse, the error is reported to the callback and no request is sent.
            JSONObject jo = new JSONObject(params);
            // url is required: a missing key throws JSONException and ends in the parse-error
            // callback. data, header and type fall back to empty strings through optString.
            url = jo.getString("url").trim();
            data = jo.optString("data").trim();
            header = jo.optString("header").trim();
            type = jo.optString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            error("参数解析失败", callback);
            return;
        }
        postRequest(callback);
    }

    @SuppressLint("CheckResult")
    private void postRequest(JSCallback callback) {
        Map<String, String> request_map = new HashMap<>();
        Map<String, String> header_map = new HashMap<>();
        try {
            // Empty data or header leaves that map empty. Malformed JSON in either is caught
            // below, and the request still goes out with the maps built so far.
            if (data != null && !"".equals(data)) {
                JSONObject requesDataObject = new JSONObject(data);
                request_map = jsonObject2Map(requesDataObject);
            }
            if (header != null && !"".equals(header)) {
                JSONObject requesBeaderObject = new JSONObject(header);
                header_map = jsonObject2Map(requesBeaderObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Observable<String> observable;
        // Only the exact lowercase "get" selects GET; "GET", an empty string or any other value
        // sends a POST.
        if ("get".equals(type)) {
            observable = HttpUtils.custom().create(RequestService.class).getRequest(header_map, url, request_map);
        } else {
            observable = HttpUtils.custom().create(RequestService.class).postRequest(header_map, url, request_map);
        }
        observable.compose(RxSchedulers.<String>applySchedulers())
                .subscribe(new CallbackObserver<>(new RequestCallBack<String>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onSuccess(String it) {
                        if (it == null) {
                            error("获取数据失败", callback);
                        } else {
                            try {
                                // When fastjson parses the body, such as {"a":1}, JS receives it
                                // as a map. When parsing throws fastjson's JSONException, the raw
                                // string is sent back instead.
                                Map<String, Object> map = JSON.parseObject(it);
                                success(map, "获取数据成功", callback);
                            } catch (com.alibaba.fastjson.JSONException ex) {
                                success(it, "获取数据成功", callback);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        error(errMsg, callback);
                    }
                }));
    }

    /**
     * Copies each top-level key into a string map. Nested values become their JSON text through
     * String.valueOf, so {"id":5,"tags":[1]} gives id="5" and tags="[1]".
     */
    private Map<String, String> jsonObject2Map(JSONObject jo) {
        Iterator<String> it = jo.keys();
        Map<String, String> request_map = new HashMap<>();
        while (it.hasNext()) {
            try {
                String key = it.next();
                String value = String.valueOf(jo.get(key));
                request_map.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return request_map;
    }


    @SuppressLint("CheckResult")
    private void error(String msg, JSCallback callback) {
        // Both reply helpers do nothing when callback is null.
        if (callback != null) {
            callback.invoke(ElderoCallback.error(msg));
        }
    }

    @SuppressLint("CheckResult")
    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ElderoCallback.success(data, msg));
        }
    }


}
