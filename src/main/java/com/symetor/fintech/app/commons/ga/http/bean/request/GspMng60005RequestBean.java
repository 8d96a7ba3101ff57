/*
 * Holds a single url String in a package-private field that public accessors read and write.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 人脸关联交易
 */
public class GspMng60005RequestBean {

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    String url;
}
