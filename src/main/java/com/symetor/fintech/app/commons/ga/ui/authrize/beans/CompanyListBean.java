/*
 * Marked deprecated, it carries one enterprise node as strings: level, name, parent name, path and
 * two identifier fields. Each field has a plain getter and setter, with no logic or validation.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

import java.io.Serializable;

@Deprecated
public class CompanyListBean implements Serializable {
    private String lv; //层级
    private String enterpriseName; //企业名称
    /**
     * parentName and path have no check tying them to lv; every value is stored exactly as given.
     */
    private String parentName;
    private String path;
    private String usco; //企业标识
    /**
     * userId carries the same inline note as usco, but they are separate fields, each set on its
     * own.
     */
    private String userId; //企业标识


    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUsco() {
        return usco;
    }

    public void setUsco(String usco) {
        this.usco = usco;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
