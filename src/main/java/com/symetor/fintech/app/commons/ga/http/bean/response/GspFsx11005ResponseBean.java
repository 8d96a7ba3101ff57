package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspFsx11005ResponseBean implements Serializable {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
