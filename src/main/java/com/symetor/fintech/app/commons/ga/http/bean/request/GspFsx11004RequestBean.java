/*
 * Request body for a policy-guide list query, holding a column_code and a regn_code that are null
 * until their setters are called.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 政策指引列表接口请求的bean
 */
public class GspFsx11004RequestBean {
    private String column_code;
    private String regn_code;

    public String getColumn_code() {
        return column_code;
    }

    public void setColumn_code(String column_code) {
        this.column_code = column_code;
    }

    public String getRegn_code() {
        return regn_code;
    }

    public void setRegn_code(String regn_code) {
        this.regn_code = regn_code;
    }
}
