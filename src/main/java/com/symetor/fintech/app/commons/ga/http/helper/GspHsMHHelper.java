/*
 * Posts three hs mh requests through the inherited post, each sending the caller's bean as the
 * whole body and naming no reply class. As in the other helpers, the private constructor and the
 * holder class give one instance, created on first use.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspHsMH00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHsMH00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHsMH00003RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

/**
 *
 * 烟囱悬窗
 *
 */

public class GspHsMHHelper extends GAApiHelper implements IUris{
    private GspHsMHHelper(){}
    public static GspHsMHHelper getInstance() {
        // Written as GspHsMHHelper.HelperHolder, which resolves to the same nested class the other
        // helpers reach by its simple name.
        return GspHsMHHelper.HelperHolder.INSTANCE;
    }
    private static class HelperHolder {
        private static GspHsMHHelper INSTANCE = new GspHsMHHelper();
    }

    public void gspHsMh00001(int mRequestCode, HttpCallback mHttpCallback,GspHsMH00001RequestBean gspHsMH00001RequestBean) {
        // The three methods share the parameter order of request code, callback, then bean, and
        // differ only in path and bean type. None of them checks the bean for null before handing
        // it to the builder.
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/hs/mh00001")
                .setRequestBodyBean(gspHsMH00001RequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void gspHsMh00003(int mRequestCode, HttpCallback mHttpCallback,GspHsMH00003RequestBean gspHsMH00003RequestBean) {
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/hs/mh00003")
                .setRequestBodyBean(gspHsMH00003RequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

    public void gspHsMh00002(int mRequestCode, HttpCallback mHttpCallback,GspHsMH00002RequestBean gspHsMH00002RequestBean) {
        GARequestConstructor constructor = new GARequestConstructor.Builder("gsp/hs/mh00002")
                .setRequestBodyBean(gspHsMH00002RequestBean)
                .build();
        post(constructor, mRequestCode, mHttpCallback);
    }

}
