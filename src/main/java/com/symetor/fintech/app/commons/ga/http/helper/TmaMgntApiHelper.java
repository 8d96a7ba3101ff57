/*
 * Wraps three tma/mgnt calls as thin request builders over the post inherited from GAApiHelper. It
 * does not override the API interface, so it uses whatever GAApiHelper supplies. Each method sets
 * only the path, the body bean and, for two of them, a response class. It then passes reqCode and
 * callback through unchanged, so callers match replies by reqCode.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0116RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0117RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.TmaMgnt0118RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.TmaMgnt0117ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUriTmaMgnt;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class TmaMgntApiHelper extends GAApiHelper implements IUris, IUriTmaMgnt {
    private TmaMgntApiHelper() {
    }

    /**
     * Single instance, built lazily through the holder class.
     */
    public static TmaMgntApiHelper getInstance() {
        return TmaMgntApiHelper.HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static TmaMgntApiHelper INSTANCE = new TmaMgntApiHelper();
    }

    public void tmaMgnt0116(int reqCode, TmaMgnt0116RequestBean request, HttpCallback callback){
        // The reply to mgnt0116 is parsed into GspUc99003ResponseBean rather than a bean named
        // after this call.
        post(new GARequestConstructor.Builder("tma/mgnt0116")
                .setRequestBodyBean(request)
                .setResponseBodyClass(GspUc99003ResponseBean.class)
                .build(), reqCode, callback);
    }

    public void tmaMgnt0117(int reqCode, TmaMgnt0117RequestBean request, HttpCallback callback){
        post(new GARequestConstructor.Builder("tma/mgnt0117")
                .setRequestBodyBean(request)
                .setResponseBodyClass(TmaMgnt0117ResponseBean.class)
                .build(), reqCode, callback);
    }

    public void tmaMgnt0118(int reqCode, TmaMgnt0118RequestBean request, HttpCallback callback){
        // No response class is set here, so the reply's type is left to the builder's default.
        post(new GARequestConstructor.Builder("tma/mgnt0118")
                .setRequestBodyBean(request)
                .build(), reqCode, callback);
    }
}
