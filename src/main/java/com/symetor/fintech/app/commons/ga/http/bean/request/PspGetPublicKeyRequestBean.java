package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of psp/getPublicKey.
 */
public class PspGetPublicKeyRequestBean {

    /**
     * The only field. It is null until setAppSecret is called.
     */
    private String appSecret;

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

}
