package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx03005ResponseBean {

    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
