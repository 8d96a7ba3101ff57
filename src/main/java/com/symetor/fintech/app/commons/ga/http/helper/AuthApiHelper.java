/*
 * Exposes a single-instance helper whose one call posts an empty-bodied request to a
 * temporary-authorization path through the inherited GAApiHelper.post.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

/**
 * 个人章和UKey临时授权Api
 */

public class AuthApiHelper  extends GAApiHelper implements IUris {

    private AuthApiHelper(){

    }

    private static class HelperHolder{
        /**
         * Unlike the other helpers' holders, this field is final, so the instance reference cannot
         * be reassigned.
         */
        private static final AuthApiHelper INSTANCE = new AuthApiHelper();
    }

    public static AuthApiHelper getInstance(){
        return HelperHolder.INSTANCE;
    }

    /**
     * 获取UsbKey临时授权连接
     */
    public void authCrtAccessLinkForUserTmp(int requestCode, HttpCallback callBack){
        // No request bean or response class is set; the caller's requestCode and callback are
        // passed through to post.
        GARequestConstructor requestConstructor = new GARequestConstructor
                .Builder("auth/crtAccessLinkForUserTmp")
                .build();
        post(requestConstructor, requestCode, callBack);
    }
}
