package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of APPS/convoy/faceVerification.
 */
public class AppsFaceVerificationResponseBean {

    /**
     * Field names keep their underscores, and the accessor names copy them exactly, so card_no is
     * read through getCard_no.
     */
    private String code;
    private String comm_Auth_Fields;
    private String card_no;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getComm_Auth_Fields() {
        return comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(String comm_Auth_Fields) {
        this.comm_Auth_Fields = comm_Auth_Fields;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

}
