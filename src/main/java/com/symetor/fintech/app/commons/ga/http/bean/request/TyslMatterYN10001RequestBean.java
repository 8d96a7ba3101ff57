/*
 * Holds one request built from five caller-supplied strings plus a handleWay that defaults to "1".
 * The constructor sets the five, and each setter can overwrite a field afterwards.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 材料地址
 */
public class TyslMatterYN10001RequestBean {
    private String name;	//名称
    private String orgCode;	//机构代码
    private String strLevel;	//地址级别（20 13位的）
    private String regnCode;	//地区编码
    private String matterId;	//主项代码

    /**
     * handleWay is not a constructor argument; it stays "1" unless setHandleWay changes it.
     */
    private String handleWay = "1";

    /**
     * All five parameters are Strings, taken in the order name, orgCode, strLevel, regnCode,
     * matterId, so swapped arguments compile without error. Null values are stored without a
     * check, and this is the only constructor.
     */
    public TyslMatterYN10001RequestBean(String name, String orgCode, String strLevel, String regnCode, String matterId) {
        this.name = name;
        this.orgCode = orgCode;
        this.strLevel = strLevel;
        this.regnCode = regnCode;
        this.matterId = matterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getStrLevel() {
        return strLevel;
    }

    public void setStrLevel(String strLevel) {
        this.strLevel = strLevel;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
