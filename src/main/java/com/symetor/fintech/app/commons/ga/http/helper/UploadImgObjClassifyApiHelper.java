/*
 * Sends image classification requests, built with SWRequestConstructor, through BaseApiHelper's
 * post, bound to IUploadImgObjClassifyApi. The three public methods differ only in the
 * capitalization of the path and in taking either a String or a SwRequestBean. No response class
 * is set on any of them. Replies come back through the onResponse override, which hands the raw
 * body to the callback.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.api.IUploadImgObjClassifyApi;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.SWRequestConstructor;
import com.symetor.fintech.app.commons.ga.http.constructor.SwRequestBean;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import retrofit2.Call;
import retrofit2.Response;

public class UploadImgObjClassifyApiHelper extends BaseApiHelper implements IUris {
    private UploadImgObjClassifyApiHelper() {
    }

    /**
     * Holder-class singleton, created on the first call.
     */
    public static UploadImgObjClassifyApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IUploadImgObjClassifyApi.class;
    }

    private static class HelperHolder {
        private static UploadImgObjClassifyApiHelper INSTANCE = new UploadImgObjClassifyApiHelper();
    }

    public void uploadImgObjClassify(String request, int reqCode, HttpCallback callback) {
        // Takes a String payload where the other two methods take a SwRequestBean; both kinds go
        // through setGaRequestBean.
        post(new SWRequestConstructor.Builder("/aip/UploadImgObjClassify")
                .setGaRequestBean(request)
                .build(), reqCode, callback);
    }

    public void uploadImgObjClassifyAy(SwRequestBean request, int reqCode, HttpCallback callback) {
        post(new SWRequestConstructor.Builder("/aip/uploadImgObjClassify")
                .setGaRequestBean(request)
                .build(), reqCode, callback);
    }

    public void uploadImgObjClassifyXa(SwRequestBean request, int reqCode, HttpCallback callback) {
        post(new SWRequestConstructor.Builder("/aip/uploadimgobjclassify")
                .setGaRequestBean(request)
                .build(), reqCode, callback);
    }

    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int requestCode, HttpCallback httpCallback) {
        // Every response that reaches this hook is reported as success, with the body passed on
        // as-is and no emptiness check. Callers must inspect and cast it themselves.
        httpCallback.onHttpSuccess(requestCode, response.body());
    }
}
