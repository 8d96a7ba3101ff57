/*
 * Sends this module's requests through one shared helper. Each public method picks an endpoint
 * path from SDNewsApi and pairs it with an optional request body bean and with the response class
 * the reply is parsed into. It adds paging values where the endpoint is paged, then hands the
 * built GARequestConstructor to the inherited post. The caller's requestCode travels with the
 * request so that one HttpCallback can tell replies apart. The class is a lazily created singleton
 * reached through getInstance, and it holds no state between calls.
 */
package com.symetor.fintech.app.productions.sdga.http.helper;

import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GAApiHelper;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.productions.sdga.http.bean.request.BannerRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.GspUc10006ExendRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.GspUc70032RequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.HomeNewsRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.LegalMemberAuthRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.SummitPolicyRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.SummitRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ActiveResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ChallengeListBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc10006ExtendResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc70032ResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.LegalMemberAuthResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitPolicyResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SummitResponseBean;
import com.symetor.fintech.app.productions.sdga.http.constants.SDNewsApi;

public class P5ApiHelper extends GAApiHelper implements SDNewsApi {

    /**
     * Private, so the holder's instance is the only one and callers must go through getInstance.
     */
    private P5ApiHelper() {
    }

    public static P5ApiHelper getInstance() {
        return P5ApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested holder only when getInstance first reads INSTANCE. That
     * gives lazy, thread-safe creation without any locking.
     */
    private static class HelperHolder {
        private static P5ApiHelper INSTANCE = new P5ApiHelper();
    }

    /**
     * A paged request with a body: pagejump and rowJump go straight into the common paging part,
     * and the reply is parsed as HomeNewsResponseBean.
     */
    public void getNewsData(HomeNewsRequestBean requestBody, int requestCode, HttpCallback httpCallback, int pagejump, int rowJump) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_NEWS)
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(HomeNewsResponseBean.class)
                .setRequestCommonBean(pagejump, rowJump)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Three endpoints share ChallengeListBean as their reply type, so only the path varies. Type 1
     * picks SD_CHALLENGE_PUBLIC and 2 picks SD_CHALLENGE_NEWS. Any other value, including 0 or a
     * negative, falls through to SD_CHALLENGE_CENTER. No body bean is set, only paging.
     */
    public void getChallengeList(int type,int requestCode,HttpCallback httpCallback, int pagejump, int rowJump){
        String uri;
        if (type == 1){
            uri = SD_CHALLENGE_PUBLIC;
        }else if (type == 2){
            uri = SD_CHALLENGE_NEWS;
        }else {
            uri = SD_CHALLENGE_CENTER;
        }
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(uri)
                .setRequestCommonBean(pagejump, rowJump)
                .setResponseBodyClass(ChallengeListBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Same shape as getNewsData, sent to SD_SUMMIT and parsed as SummitResponseBean.
     */
    public void getSummitData(SummitRequestBean requestBody, int requestCode, HttpCallback httpCallback, int pagejump, int rowJump) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_SUMMIT)
                .setRequestBodyBean(requestBody)
                .setRequestCommonBean(pagejump, rowJump)
                .setResponseBodyClass(SummitResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Same shape again, sent to SD_SUMMIT_POLIICY with its own request and response beans.
     */
    public void getSummitPolicyData(SummitPolicyRequestBean requestBody, int requestCode, HttpCallback httpCallback, int pagejump, int rowJump) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_SUMMIT_POLIICY)
                .setRequestBodyBean(requestBody)
                .setResponseBodyClass(SummitPolicyResponseBean.class)
                .setRequestCommonBean(pagejump, rowJump)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Paged with no body bean, so only the paging values go out, and the reply is parsed as
     * ActiveResponseBean.
     */
    public void getActiveData(int requestCode, HttpCallback httpCallback, int pagejump,int rowJump){
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_ACTIVE_LIST)
                .setResponseBodyClass(ActiveResponseBean.class)
                .setRequestCommonBean(pagejump, rowJump)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * Unpaged: only the body bean is sent, and the reply is parsed as
     * GspUc10006ExtendResponseBean.
     */
    public void getLoginInfo(GspUc10006ExendRequestBean extendRequestBodyBean,int requestCode,HttpCallback httpCallback){
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_LOGIN)
                .setRequestBodyBean(extendRequestBodyBean)
                .setResponseBodyClass(GspUc10006ExtendResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * An unpaged, body-only request to SD_AUTH_CHECK, parsed as LegalMemberAuthResponseBean.
     */
    public void getLegalMemberStatus(LegalMemberAuthRequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_AUTH_CHECK)
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(LegalMemberAuthResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * An unpaged, body-only request to SD_BANNER, parsed as BannerResponseBean.
     */
    public void getBanner(BannerRequestBean requestBodyBean, int requestCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_BANNER)
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(BannerResponseBean.class)
                .build();
        post(requestConstructor, requestCode, httpCallback);
    }

    /**
     * A body-only post to SD_JIFEN. requetCode plays the same role as requestCode in the other
     * methods and is echoed back to httpCallback.
     */
    public void postJF(GspUc70032RequestBean requestBodyBean, int requetCode, HttpCallback httpCallback) {
        GARequestConstructor requestConstructor = new GARequestConstructor.Builder(SD_JIFEN)
                .setRequestBodyBean(requestBodyBean)
                .setResponseBodyClass(GspUc70032ResponseBean.class)
                .build();
        post(requestConstructor, requetCode, httpCallback);
    }
}
