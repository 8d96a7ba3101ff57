package com.symetor.fintech.app.commons.ga.ui.authrize.beans;

import com.symetor.fintech.app.commons.ga.http.bean.request.MatterDetailsBean;

import java.util.List;

/**
 * One authorised person of the authorisation list (gsp/uc99005 answer).
 */
public class MatterListBean implements java.io.Serializable {
    /**
     * With no naming annotations, a mapper that matches by field name expects these exact
     * camelCase keys in the answer.
     */
    private String userId;
    private String userName;
    private String realName;
    private String idcard;
    private String mobile;
    private String usco;
    private String path;
    /**
     * Shown unchanged as the level text in AuthPersonListAdapter.
     */
    private String lv;
    private String parentName;
    /**
     * Null when unset.
     */
    private List<MatterDetailsBean> list11;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsco() {
        return usco;
    }

    public void setUsco(String usco) {
        this.usco = usco;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<MatterDetailsBean> getList11() {
        // Returns the stored list itself, so changes made through it show up in this bean.
        return list11;
    }

    public void setList11(List<MatterDetailsBean> list11) {
        this.list11 = list11;
    }
}
