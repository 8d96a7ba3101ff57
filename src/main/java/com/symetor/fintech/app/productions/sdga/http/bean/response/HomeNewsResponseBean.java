/*
 * Top-level wrapper with one field, content, holding a HomeNewsContent page that stays null until
 * set.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class HomeNewsResponseBean {
    private HomeNewsContent content;

    public HomeNewsContent getContent() {
        return content;
    }

    public void setContent(HomeNewsContent content) {
        this.content = content;
    }
}
