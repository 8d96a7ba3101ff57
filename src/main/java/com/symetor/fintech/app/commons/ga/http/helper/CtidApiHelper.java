/*
 * Singleton that posts CTID requests to a single route, NCCB/CCBCommonTXRoute, on the host
 * returned by Hosts.getCtidIP(). Three overloads take different request bean types and otherwise
 * build the same CtidRequestConstructor. Response handling comes from CCBCommonTXRouteApiHelper.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.CtidPhoneCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidVerificationCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.CtidRequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class CtidApiHelper extends CCBCommonTXRouteApiHelper implements IUris {

    private CtidApiHelper() {
        super();
    }

    public static CtidApiHelper getInstance() {
        return CtidApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * @param code              请求 Code
     */
    public void NCCB_CCBCommonTXRoute(int code, HttpCallback responseCallback, CtidRequestBean
            requestBean) {
        // The host is read on every call, so the URL follows whatever Hosts returns at that
        // moment. Which overload runs is chosen at compile time from the declared type of
        // requestBean.
        post(new CtidRequestConstructor.Builder(Hosts.getInstance().getCtidIP() + "NCCB/CCBCommonTXRoute")
                        .setRequestString(requestBean)
                        .build(),
                code,
                responseCallback);
    }

    /**
     * @param code              请求 Code
     */
    public void NCCB_CCBCommonTXRoute(int code, HttpCallback responseCallback, CtidPhoneCodeRequestBean
            requestBean) {
        post(new CtidRequestConstructor.Builder(Hosts.getInstance().getCtidIP() + "NCCB/CCBCommonTXRoute")
                        .setRequestString(requestBean)
                        .build(),
                code,
                responseCallback);
    }

    /**
     * @param code              请求 Code
     */
    public void NCCB_CCBCommonTXRoute(int code, HttpCallback responseCallback, CtidVerificationCodeRequestBean
            requestBean) {
        post(new CtidRequestConstructor.Builder(Hosts.getInstance().getCtidIP() + "NCCB/CCBCommonTXRoute")
                        .setRequestString(requestBean)
                        .build(),
                code,
                responseCallback);
    }


    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * once, so only one CtidApiHelper is created without explicit locking.
     */
    private static class HelperHolder {
        private static CtidApiHelper INSTANCE = new CtidApiHelper();
    }
}
