/*
 * Singleton holding the APPS face-verification query call. It posts the caller's request bean to
 * APPS/convoy/faceVerifyQuery and, through GAApiHelper.onResponse, hands the callback the reply
 * parsed into AppsConvoyFaceVerifyQueryResponse when the status is "00".
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsConvoyFaceVerifyQueryRequest;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisYp;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

/**
 * 注释：APPS系统接口的相关方法。<br>
 */
public class FpApiHelper extends GAApiHelper implements IUrisYp {

    private FpApiHelper() {
    }

    /**
     * 注释：获取 FpApiHelper 单例。<br>
     */
    public static FpApiHelper getInstance() {
        return FpApiHelper.HelperHolder.INSTANCE;
    }

    public void appsConvoyFaceVerifyQuery(int httpCode, HttpCallback CbsHttpCallback, AppsConvoyFaceVerifyQueryRequest requestBody) {
        post(new GARequestConstructor.Builder("APPS/convoy/faceVerifyQuery")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(AppsConvoyFaceVerifyQueryResponse.class)
                .build(), httpCode, CbsHttpCallback);
    }

    /**
     * Initialized on the first getInstance call; class initialization runs once, so one instance
     * is shared.
     */
    private static class HelperHolder {
        private static FpApiHelper INSTANCE = new FpApiHelper();
    }
}
