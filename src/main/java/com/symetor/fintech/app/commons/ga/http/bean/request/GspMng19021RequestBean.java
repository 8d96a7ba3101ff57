/*
 * Holds three request strings, set through setters, with no constructor beyond the implicit one
 * and no checks.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspMng19021RequestBean {

    private String parentCode;
    private String matter_id;
    private String oType;

    /**
     * The lower-case o in getoType and setoType keeps the JavaBeans property name as oType,
     * matching the field; getOType would yield the property OType instead.
     */
    public String getoType() {
        return oType;
    }

    public void setoType(String oType) {
        this.oType = oType;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

}
