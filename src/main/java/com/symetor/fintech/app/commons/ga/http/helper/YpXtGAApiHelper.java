/*
 * Turns each response into exactly one HttpCallback call for helpers that use the IYpXtApi
 * interface. The body is read as a YpXtResponseBean envelope, its result status is compared with
 * SUCCESS_CODE, and the response class named by the request picks what a success delivers.
 * Subclasses such as YpXtApiHelper only build and send requests.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.api.IYpXtApi;
import com.symetor.fintech.app.commons.ga.http.bean.response.YpXtResponseBean;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 网络请求的api管理类   进行进一步的返回体的处理
 * 解析responsebody和httpcallback的回调
 */
public abstract class YpXtGAApiHelper extends BaseApiHelper {
    /**
     * Protected so that only subclasses, which add the request methods, can create instances.
     */
    protected YpXtGAApiHelper() {
    }

    /**
     * 网络请求回调成功标识
     */
    private static final String SUCCESS_CODE = "SYS000001";

    @Override
    protected Class<?> defineApiClassName() {
        // Tells BaseApiHelper which API interface these helpers use.
        return IYpXtApi.class;
    }

    /**
     * Checked in order: a null body fails with a fixed message; a status other than SUCCESS_CODE
     * fails with the result message or fallback text; on success, String gives the envelope JSON,
     * another class fails, and no class gives the result message.
     */
    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode,
            HttpCallback httpCallback) {
        // The cast requires the converted body to be a YpXtResponseBean; any other type throws
        // ClassCastException before the null check below.
        YpXtResponseBean gaResponseBean = (YpXtResponseBean) response.body();
        final Object body = response.body();
        String boyJson = JSON.toJSONString(body);
        //  判空处理
        if (body == null) {
            httpCallback.onHttpFailure(requestCode, "返回body为空");
        } else {
            // 返回体不为空时
            if (SUCCESS_CODE.equals(gaResponseBean.getResultStatus())) {
                // 成功
                if (responseBodyClass != null) {
                    // 判断是否为String类型，裸json
                    if (String.class == responseBodyClass) {
                        httpCallback.onHttpSuccess(requestCode, boyJson);
                    } else {
                        // 实体bean
                        httpCallback.onHttpFailure(requestCode, "因格式不统一暂时不支持其他实体Bean");
                    }
                } else {
                    // With no response class the success value is a message, not data; the null
                    // checks pick the fallback text when the envelope carries no message.
                    httpCallback.onHttpSuccess(requestCode,
                            gaResponseBean == null || gaResponseBean.getResultMessage() == null
                                    ? "数据返回错误"
                                    : gaResponseBean.getResultMessage());
                }
            } else {
                // 失败
                httpCallback.onHttpFailure(requestCode,
                        gaResponseBean == null || gaResponseBean.getResultMessage() == null
                                ? "数据返回错误"
                                : gaResponseBean.getResultMessage());
            }
        }
    }
}
