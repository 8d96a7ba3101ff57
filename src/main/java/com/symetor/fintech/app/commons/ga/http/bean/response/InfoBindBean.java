package com.symetor.fintech.app.commons.ga.http.bean.response;

public class InfoBindBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
