package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class LegalMemberAuthResponseBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
