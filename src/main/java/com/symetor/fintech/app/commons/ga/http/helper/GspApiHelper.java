/*
 * Singleton that posts a matter id and product id to any /gsp/ interface named by the caller and
 * has the reply parsed into GspResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUrisGml;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

import java.util.HashMap;

public class GspApiHelper extends GAApiHelper implements IUrisGml {
    private GspApiHelper() {
    }

    public static GspApiHelper getInstance() {
        return GspApiHelper.HelperHolder.INSTANCE;
    }


    /**
     * 调用 /gsp/ 下由 interfaceType 指定的接口
     */
    public void gsp(String matter_id, String prod_id, String interfaceType, int code, HttpCallback responseCallback) {
        HashMap<String, String> body = new HashMap<>();
        body.put("matter_id", matter_id);
        body.put("prodId", prod_id);
        // interfaceType is appended unchanged, so "query" targets /gsp/query. The map keys differ
        // in style: prod_id is sent as prodId.
        post(new GARequestConstructor.Builder("/gsp/" + interfaceType)
                .setRequestBodyBean(body)
                .setResponseBodyClass(GspResponseBean.class)
                .build(), code, responseCallback);
    }


    private static class HelperHolder {
        private static GspApiHelper INSTANCE = new GspApiHelper();
    }
}
