package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld06123ResponseBean {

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
