package com.symetor.fintech.app.productions.sdga.http.bean.response;

/**
 * User information of the youth pages, as the extended login reply carries it.
 */
public class SDUserInfo {

    /**
     * Every field is a string and stays null when the reply leaves it out.
     */
    private String loginname;
    /**
     * Kept as a string, not a boolean, so compare it with the value exactly as the reply sends it.
     */
    private String isauthuser;
    private String mobile;
    private String name;
    private String papersnumber;
    private String paperstype;
    private String uuid;

    /**
     * toString is not overridden, so logging the bean prints only its class name and hash, not
     * these personal fields.
     */
    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getIsauthuser() {
        return isauthuser;
    }

    public void setIsauthuser(String isauthuser) {
        this.isauthuser = isauthuser;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPapersnumber() {
        return papersnumber;
    }

    public void setPapersnumber(String papersnumber) {
        this.papersnumber = papersnumber;
    }

    public String getPaperstype() {
        return paperstype;
    }

    public void setPaperstype(String paperstype) {
        this.paperstype = paperstype;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
