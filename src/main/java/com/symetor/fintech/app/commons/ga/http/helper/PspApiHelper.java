/*
 * Sends the two PSP key requests through the post inherited from GAApiHelper, bound to the IPSPApi
 * interface. Both methods read the AppId header from MemoryData while the request is built, so the
 * value current at call time is sent. Both also tag the request with C-Tenancy-Id PSP. reqCode and
 * callback pass through unchanged.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.api.IPSPApi;
import com.symetor.fintech.app.commons.ga.http.bean.request.PspGetPublicKeyRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PspPutTransKeyRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.PspGetPublicKeyResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class PspApiHelper extends GAApiHelper implements IUris {
    private PspApiHelper() {
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IPSPApi.class;
    }

    /**
     * Lazily created single instance, held by the nested holder class.
     */
    public static PspApiHelper getInstance() {
        return PspApiHelper.HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static PspApiHelper INSTANCE = new PspApiHelper();
    }

    /**
     * The reply is parsed into PspGetPublicKeyResponseBean; reqCode lets the callback tell this
     * reply apart from others.
     */
    public void getPublicKey(int reqCode, HttpCallback callback, PspGetPublicKeyRequestBean request) {
        post(new GARequestConstructor.Builder("/psp/getPublicKey")
                .setRequestBodyBean(request)
                .setResponseBodyClass(PspGetPublicKeyResponseBean.class)
                .addHeader("AppId", MemoryData.getInstance().getOpenAppId())
                .addHeader("C-Tenancy-Id", "PSP")
                .build(), reqCode, callback);
    }

    public void putTranskey(int reqCode, HttpCallback callback, PspPutTransKeyRequestBean requestBean) {
        // Posts to /psp/getTransKey and reads the reply as a plain String. This is the only call
        // here that adds the bujiemi header, with value 1.
        post(new GARequestConstructor.Builder("/psp/getTransKey")
                .setRequestBodyBean(requestBean)
                .setResponseBodyClass(String.class)
                .addHeader("AppId", MemoryData.getInstance().getOpenAppId())
                .addHeader("C-Tenancy-Id", "PSP")
                .addHeader("bujiemi", "1")
                .build(), reqCode, callback);
    }
}
