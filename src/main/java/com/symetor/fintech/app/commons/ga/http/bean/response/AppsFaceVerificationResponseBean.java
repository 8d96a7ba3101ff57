package com.symetor.fintech.app.commons.ga.http.bean.response;

public class AppsFaceVerificationResponseBean {

    private boolean code;
    private boolean comm_Auth_Fields;
    private boolean card_no;

    public boolean getCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public boolean getComm_Auth_Fields() {
        return comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(boolean comm_Auth_Fields) {
        this.comm_Auth_Fields = comm_Auth_Fields;
    }

    public boolean getCard_no() {
        return card_no;
    }

    public void setCard_no(boolean card_no) {
        this.card_no = card_no;
    }

}
