package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.util.List;

/**
 * Request body of gsp/uc99006.
 */
public class GspUC99006RequestBean {

    /**
     * pPath and path are distinct keys held independently, so setting one leaves the other
     * unchanged.
     */
    private String pPath;
    private String sex;
    /**
     * The wildcard list accepts elements of any type, which are serialized as they are. getList
     * gives callers no element type.
     */
    private List<?> list;
    private String lv;
    private String usco;
    private String enterpriseName;
    private String userId;
    private String userName;
    private String mobile;
    /**
     * No constructor is declared, so all fields, the list included, start null.
     */
    private String idcard;
    private String realname;
    private String path;

    /**
     * The getter keeps the lowercase p after get. Renaming it to getPPath can change the key a
     * bean serializer derives.
     */
    public String getpPath() {
        return pPath;
    }

    public void setpPath(String pPath) {
        this.pPath = pPath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getUsco() {
        return usco;
    }

    public void setUsco(String usco) {
        this.usco = usco;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
