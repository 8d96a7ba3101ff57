/*
 * Sends GET requests whose query parameters come from a bean and passes the raw response text back
 * through HttpCallback. ypXtGet turns the bean into JSON and back into a Map, so each property
 * fastjson serializes becomes a query pair. onResponse then logs the body and, with a String
 * response class, hands its JSON to onHttpSuccess. Unlike YpXtGAApiHelper, no result status is
 * compared, so the outcome depends only on whether the body is null and which response class was
 * named.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.api.IYpXtApi;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtResponseBean;
import com.symetor.fintech.app.commons.ga.http.constructor.YpJgRequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Singleton like YpXtApiHelper, but it extends BaseApiHelper directly and so has its own response
 * handling rather than YpXtGAApiHelper's.
 */
public class YpXtInfomationListApiHelper extends BaseApiHelper {

    private YpXtInfomationListApiHelper() {
    }

    /**
     * Returns the holder's single instance, which is created on the first call.
     */
    public static YpXtInfomationListApiHelper getInstance() {
        return YpXtInfomationListApiHelper.Holder.INSTANCE;
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IYpXtApi.class;
    }

    /**
     * Null body fails; a String response class succeeds with the body's JSON; another class fails;
     * no class succeeds with the result message or the fallback text.
     */
    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode,
            HttpCallback httpCallback) {

        YpXtResponseBean gaResponseBean = (YpXtResponseBean) response.body();
        final Object body = response.body();
        String boyJson = JSON.toJSONString(body);
        // Logs the whole response at info level on every call, before the null check runs.
        LogUtils.i("手动打响应报文日志" + boyJson);
        //  判空处理
        if (body == null) {
            httpCallback.onHttpFailure(requestCode, "返回body为空");
        } else {
            // The success decision rests only on the response class and never on the envelope's
            // result status.
            if (responseBodyClass != null) {
                // 判断是否为String类型，裸json
                if (String.class == responseBodyClass) {
                    httpCallback.onHttpSuccess(requestCode, boyJson);
                } else {
                    // 实体bean
                    httpCallback.onHttpFailure(requestCode, "因格式不统一暂时不支持其他实体Bean");
                }
            } else {
                httpCallback.onHttpSuccess(requestCode,
                        gaResponseBean == null || gaResponseBean.getResultMessage() == null
                                ? "数据返回错误"
                                : gaResponseBean.getResultMessage());
            }
        }
    }


    /**
     * 通用请求get
     */
    public <T> void ypXtGet(String url, T requestBean, int requestCode, HttpCallback httpCallback) {
        get(new YpJgRequestConstructor.Builder(url)
                        .setQueries(JSON.parseObject(JSON.toJSONString(requestBean), Map.class))
                        .setResponseBodyClass(String.class)
                        .build(),
                requestCode, httpCallback);
    }


    /**
     * Nested holder, initialized on first access from getInstance, so the instance is created once
     * and only when needed.
     */
    private static class Holder {
        private static YpXtInfomationListApiHelper INSTANCE = new YpXtInfomationListApiHelper();
    }
}
