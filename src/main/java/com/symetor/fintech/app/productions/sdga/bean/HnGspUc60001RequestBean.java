/*
 * Request body for GspUc60001, built from a code and a wx_info value, with a request channel
 * field.
 */
package com.symetor.fintech.app.productions.sdga.bean;

public class HnGspUc60001RequestBean {

    private String code;
    private String wx_info;
    /**
     * Every instance starts with "app" as its channel unless setReqChannel replaces it; the
     * constructor does not set it.
     */
    private String reqChannel = "app";//登录来源

    /**
     * This is the only constructor, so both code and wx_info must be passed, though null is
     * accepted.
     */
    public HnGspUc60001RequestBean(String code, String wx_info) {
        this.code = code;
        this.wx_info = wx_info;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWx_info() {
        return wx_info;
    }

    public void setWx_info(String wx_info) {
        this.wx_info = wx_info;
    }

    public String getReqChannel() {
        return reqChannel;
    }

    public void setReqChannel(String reqChannel) {
        this.reqChannel = reqChannel;
    }
}
