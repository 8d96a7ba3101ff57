/*
 * Singleton for the /gml/web100xx queries. Every method posts the caller's request bean through
 * GARequestConstructor, with a matching response bean class and the same fixed common values 1 and
 * 10000. GAApiHelper.onResponse then parses a "00" reply into that class: as a single object when
 * the body is a JSON object, and as a list when it is a JSON array.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10021RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10006ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10021ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisGml;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class GmlApiHelper extends GAApiHelper implements IUrisGml {
    private GmlApiHelper() {
    }

    public static GmlApiHelper getInstance() {
        return GmlApiHelper.HelperHolder.INSTANCE;
    }

    // 分页参数固定为第 1 页、每页 10000 条，offset 和 length 不参与请求
    public void gmlWeb10011(GmlWeb10011RequestBean requestBody, int offset, int length, int code, HttpCallback responseCallback) {
        // The response class drives parsing in onResponse, so a body string starting with "["
        // yields a list of GmlWeb10011ResponseBean.
        post(new GARequestConstructor.Builder("/gml/web10011")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(GmlWeb10011ResponseBean.class)
                .setRequestCommonBean(1, 10000)
                .build(), code, responseCallback);
    }

    /**
     * Like gmlWeb10011, it accepts offset and length but sends the same fixed paging, so changing
     * those arguments changes nothing in the request.
     */
    public void gmlWeb10017(GmlWeb10017RequestBean requestBody, int offset, int length, int code, HttpCallback responseCallback) {
        post(new GARequestConstructor.Builder("/gml/web10017")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(GmlWeb10017ResponseBean.class)
                .setRequestCommonBean(1, 10000)
                .build(), code, responseCallback);
    }


    /**
     * The three methods without paging arguments still send the same fixed 1 and 10000 through
     * setRequestCommonBean.
     */
    public void gmlWeb10003(GmlWeb10003RequestBean requestBody, int code, HttpCallback responseCallback) {
        post(new GARequestConstructor.Builder("/gml/web10003")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(GmlWeb10003ResponseBean.class)
                .setRequestCommonBean(1, 10000)
                .build(), code, responseCallback);
    }


    public void gmlWeb10006(GmlWeb10006RequestBean requestBody, int code, HttpCallback responseCallback) {
        post(new GARequestConstructor.Builder("/gml/web10006")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(GmlWeb10006ResponseBean.class)
                .setRequestCommonBean(1, 10000)
                .build(), code, responseCallback);
    }

    public void gmlWeb10021(GmlWeb10021RequestBean requestBody, int code, HttpCallback responseCallback) {
        post(new GARequestConstructor.Builder("/gml/web10021")
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(GmlWeb10021ResponseBean.class)
                .setRequestCommonBean(1, 10000)
                .build(), code, responseCallback);
    }


    /**
     * HelperHolder is loaded on the first getInstance call, and class initialization runs once, so
     * all callers share one GmlApiHelper.
     */
    private static class HelperHolder {
        private static GmlApiHelper INSTANCE = new GmlApiHelper();
    }
}
