/*
 * Singleton client for the /gsp/uc2100x–2102x user endpoints. Each method passes the caller's bean
 * unchanged as the request body to one fixed path, then sends it through the post method inherited
 * from GAApiHelper with the given requestCode and HttpCallback. None of these requests carries a
 * common header bean. Two paths, uc21002 and uc21018, also register a response body class. The
 * other five set only the path and the body. No state is kept beyond the shared instance.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21018RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc21026RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21018ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class GspUcApiAuthorizationHelper extends GAApiHelper implements IUris {

    /**
     * The constructor is private, so only HelperHolder can create the single instance.
     */
    private GspUcApiAuthorizationHelper() {
    }

    /**
     * The JVM runs this holder's initializer once, on the first getInstance call, so the instance
     * is created lazily and shared.
     */
    private static class HelperHolder{
        private static GspUcApiAuthorizationHelper INSTANCE = new GspUcApiAuthorizationHelper();
    }

    public static GspUcApiAuthorizationHelper getInstance(){
        return HelperHolder.INSTANCE;
    }

    /**
     * Only the path and the body are set here, with no response body class. The same is true of
     * gspUc21011, gspUc21009, gspUc21004 and gspUc21026.
     */
    public void gspUc21001(GspUc21001RequestBean gspUc21001RequestBean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21001")
                .setRequestBodyBean(gspUc21001RequestBean)
                .build(), requestCode, httpCallback);
    }

    public void gspUc21011(GspUc21011RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21011")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }

    public void gspUc21009(GspUc21009RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21009")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }

    /**
     * This is one of the two methods here that registers a response class, GspUc21002ResponseBean,
     * for its path.
     */
    public void gspUc21002(GspUc21002RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21002")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(GspUc21002ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    /**
     * The response class is GspUc21018ResponseBean. The request side has the same shape as every
     * other method in this helper.
     */
    public void gspUc21018(GspUc21018RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21018")
                .setRequestBodyBean(bean)
                .setResponseBodyClass(GspUc21018ResponseBean.class)
                .build(), requestCode, httpCallback);
    }

    public void gspUc21004(GspUc21004RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21004")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }


    /**
     * This is the last bare call in this helper: the caller's bean goes to /gsp/uc21026 with no
     * response body class.
     */
    public void gspUc21026(GspUc21026RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/uc21026")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }
}
