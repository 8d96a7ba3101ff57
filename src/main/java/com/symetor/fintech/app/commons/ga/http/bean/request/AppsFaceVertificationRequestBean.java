/*
 * Holds four strings for a face-verification request: a card number, authentication fields,
 * returned encrypted information and a device type.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsFaceVertificationRequestBean {
    private String card_no,comm_Auth_Fields;
    private String ret_enc_inf,device_type;

    /**
     * This no-arg constructor leaves all four fields null so they can be filled through the
     * setters.
     */
    public AppsFaceVertificationRequestBean() {
    }

    /**
     * The arguments are stored in the order they are declared. Mixing up card_no and
     * comm_Auth_Fields would not cause a compile error, because both are Strings.
     */
    public AppsFaceVertificationRequestBean(String card_no, String comm_Auth_Fields, String ret_enc_inf, String device_type) {
        this.card_no = card_no;
        this.comm_Auth_Fields = comm_Auth_Fields;
        this.ret_enc_inf = ret_enc_inf;
        this.device_type = device_type;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getComm_Auth_Fields() {
        return comm_Auth_Fields;
    }

    public void setComm_Auth_Fields(String comm_Auth_Fields) {
        this.comm_Auth_Fields = comm_Auth_Fields;
    }

    public String getRet_enc_inf() {
        return ret_enc_inf;
    }

    public void setRet_enc_inf(String ret_enc_inf) {
        this.ret_enc_inf = ret_enc_inf;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
