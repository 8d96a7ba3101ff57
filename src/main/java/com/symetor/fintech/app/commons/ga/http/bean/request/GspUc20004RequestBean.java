package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc20004RequestBean {

    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
