package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc70002.
 */
public class GspUc70002ResponseBean {

    /**
     * code and msg are Strings, and neither has a default value.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
