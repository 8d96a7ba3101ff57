/*
 * Singleton client with one call: gspSxJrzy0001 posts the caller's bean as the body to
 * /gsp/sx/jrzy0001 through the post method inherited from GAApiHelper. It attaches no common bean
 * and no response body class, and the result goes to the given HttpCallback under requestCode.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspSxJrzy0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class GspSxApiHelper extends GAApiHelper implements IUris {

    private GspSxApiHelper() {
    }

    /**
     * The holder class is initialized once, on the first getInstance call, so all callers share
     * one helper.
     */
    private static class HelperHolder{
        private static GspSxApiHelper INSTANCE = new GspSxApiHelper();
    }

    public static GspSxApiHelper getInstance(){
        return HelperHolder.INSTANCE;
    }

    public void gspSxJrzy0001(GspSxJrzy0001RequestBean bean, int requestCode, HttpCallback httpCallback) {
        post(new GARequestConstructor.Builder("/gsp/sx/jrzy0001")
                .setRequestBodyBean(bean)
                .build(), requestCode, httpCallback);
    }
}
