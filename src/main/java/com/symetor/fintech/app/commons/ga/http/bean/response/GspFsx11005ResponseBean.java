package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx11005ResponseBean {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
