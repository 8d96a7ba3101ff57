package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc60005ResponseBean {

    private String alipayUserInfo;
    private String alipayUserInData;

    public String getAlipayUserInfo() {
        return alipayUserInfo;
    }

    public void setAlipayUserInfo(String alipayUserInfo) {
        this.alipayUserInfo = alipayUserInfo;
    }

    public String getAlipayUserInData() {
        return alipayUserInData;
    }

    public void setAlipayUserInData(String alipayUserInData) {
        this.alipayUserInData = alipayUserInData;
    }

}
