package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/zwb00028.
 */
public class GspHeZwb00028RequestBean {

    /**
     * No constructor is declared, and all thirteen fields are Strings that start null. Field names
     * such as matter_id, zjhmkz and lxdzbg are the wire keys as written, so renaming one changes
     * what the endpoint receives.
     */
    private String matter_id;
    private String sysid;
    /**
     * ispublic is a String, not a boolean, and its value goes out exactly as set.
     */
    private String ispublic;
    private String name;
    private String mphone;
    private String zjhmkz;
    private String title;
    private String domainid;
    private String content;
    private String email;
    private String lxdzbg;
    private String areacode;
    /**
     * uuid is stored as given. This class generates none.
     */
    private String uuid;

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getSysid() {
        return sysid;
    }

    public void setSysid(String sysid) {
        this.sysid = sysid;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMphone() {
        return mphone;
    }

    public void setMphone(String mphone) {
        this.mphone = mphone;
    }

    public String getZjhmkz() {
        return zjhmkz;
    }

    public void setZjhmkz(String zjhmkz) {
        this.zjhmkz = zjhmkz;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDomainid() {
        return domainid;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLxdzbg() {
        return lxdzbg;
    }

    public void setLxdzbg(String lxdzbg) {
        this.lxdzbg = lxdzbg;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
