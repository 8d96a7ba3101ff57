/*
 * Request body with a single regn_code string, used to fetch report section names for a region.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 获取随手拍版块名称接口bean
 */
public class GspFsx06010RequestBean {
    private String regn_code;

    public String getRegn_code() {
        return regn_code;
    }

    public void setRegn_code(String regn_code) {
        this.regn_code = regn_code;
    }
}
