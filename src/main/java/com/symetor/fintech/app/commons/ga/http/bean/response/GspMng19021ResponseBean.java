/*
 * Serializable holder for a region's name and its code, each a String stored and returned
 * unchanged by a getter and setter, and null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspMng19021ResponseBean implements Serializable {


    /**
     * 地区名称
     */
    private String regnNm;
    /**
     * 地区编码
     */
    private String regnCode;

    public String getRegnNm() {
        return regnNm;
    }

    public void setRegnNm(String regnNm) {
        this.regnNm = regnNm;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }
}
