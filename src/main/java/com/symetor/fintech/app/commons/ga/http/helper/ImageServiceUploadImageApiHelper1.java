/*
 * Sends image-upload requests through the IImageServiceUploadImageApi Retrofit interface, using
 * one lazily created shared instance. Its onResponse override logs the whole Retrofit response as
 * JSON and then passes the raw body to onHttpSuccess, never using responseBodyClass.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.api.IImageServiceUploadImageApi;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 图片服务助手
 */
public class ImageServiceUploadImageApiHelper1 extends BaseApiHelper {

    private ImageServiceUploadImageApiHelper1() {
    }

    public static ImageServiceUploadImageApiHelper1 getInstance() {
        return HelperHolder.INSTANCE;
    }

    /**
     * Names the Retrofit interface that this helper's calls go through.
     */
    @Override
    protected Class<?> defineApiClassName() {
        return IImageServiceUploadImageApi.class;
    }

    /**
     * Does no parsing: the body goes to onHttpSuccess exactly as Retrofit produced it. No status
     * check happens here, so the success path also receives responses whose body is null.
     */
    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, final HttpCallback httpCallback) {
        LogUtils.d(JSON.toJSONString(response));
        httpCallback.onHttpSuccess(requestCode, response.body());
    }

    private static class HelperHolder {
        private static ImageServiceUploadImageApiHelper1 INSTANCE = new ImageServiceUploadImageApiHelper1();
    }
}
