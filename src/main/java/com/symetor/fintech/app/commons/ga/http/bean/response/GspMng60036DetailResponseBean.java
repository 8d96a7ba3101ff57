package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/mng60036.
 */
public class GspMng60036DetailResponseBean {

    /**
     * The accessors getLable and setLable match this field name exactly. All three values are
     * Strings with no defaults.
     */
    private String lable;
    private String value;
    private String code;

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
