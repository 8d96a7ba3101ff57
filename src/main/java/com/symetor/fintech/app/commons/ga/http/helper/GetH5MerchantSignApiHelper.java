/*
 * Singleton that requests an H5 merchant signature by posting the caller's bean to
 * getH5MerchantSign, with response handling inherited from MerchantSignApiHelper.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GetH5MerchantSignRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class GetH5MerchantSignApiHelper extends MerchantSignApiHelper implements IUris {

    private GetH5MerchantSignApiHelper() {
    }

    public static GetH5MerchantSignApiHelper getInstance() {
        return GetH5MerchantSignApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * @param code              请求 Code
     */
    public void getH5MerchantSign(int code, HttpCallback responseCallback, GetH5MerchantSignRequestBean
            requestBean, String appKey) {
        // The URL is absolute and built from Hosts.getGetH5MerchantSignIp() at each call. The
        // APP-Key header is set per request from appKey rather than stored on the helper.
        post(new GARequestConstructor.Builder(Hosts.getInstance().getGetH5MerchantSignIp() + "/getH5MerchantSign")
                        .setRequestBodyBean(requestBean)
                        .addHeader("APP-Key", appKey)
                        .build(),
                code,
                responseCallback);
    }

    private static class HelperHolder {
        private static GetH5MerchantSignApiHelper INSTANCE = new GetH5MerchantSignApiHelper();
    }
}
