package com.symetor.fintech.app.commons.ga.http.bean.request;

public class PspGetPublicKeyRequestBean {

    private String appSecret;

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

}
