/*
 * Carries one package-private keyword string, which is null until set, with a getter and setter.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspFsx02001RequestBean {
    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
