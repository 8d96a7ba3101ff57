/*
 * Builds and posts requests for two fixed paths and for any caller-supplied path, as a lazily
 * created holder singleton like P5ApiHelper. gmlWeb10017 and gmlWeb10021 take explicit paging and
 * parse replies into their own response beans. Both hnRequest overloads leave the reply as a raw
 * String, so their callbacks get text and must cast or parse it themselves.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisGml;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GAApiHelper;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;

public class GmlApiHelper extends GAApiHelper implements IUrisGml {

    private GmlApiHelper() {
    }

    public static GmlApiHelper getInstance() {
        return HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static GmlApiHelper INSTANCE = new GmlApiHelper();
    }

    /**
     * Body and paging both come from the caller; GmlWebPresenter, for example, passes page 1 with
     * size 10000.
     */
    public void gmlWeb10017(GmlWeb10017RequestBean requestBodyBean, int currentPage, int pageSize, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gml/web10017")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(GmlWeb10017ResponseBean.class)
                .setRequestCommonBean(currentPage, pageSize)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Generic in the body type, so any bean can be sent, but the reply is still parsed as
     * GmlWeb10021ResponseBean.
     */
    public <Request> void gmlWeb10021(Request requestBodyBean, int currentPage, int pageSize, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder("/gml/web10021")
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(GmlWeb10021ResponseBean.class)
                .setRequestCommonBean(currentPage, pageSize)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Unpaged: no common paging bean is set, only the body, and the reply stays a String.
     */
    public <Request> void hnRequest(String uri, Request request, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(uri)
                .setRequestBodyBean(request)
                .setResponseBodyClass(String.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Paged variant in which the caller chooses only the page number; the page size is always 20.
     */
    public <Request> void hnRequest(String uri, Request request, int pageNumber, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(uri)
                .setRequestCommonBean(pageNumber, 20)
                .setRequestBodyBean(request)
                .setResponseBodyClass(String.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }
}
