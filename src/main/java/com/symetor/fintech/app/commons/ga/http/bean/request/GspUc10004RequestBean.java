package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10004RequestBean {

    private String sex;
    private String cardNo;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

}
