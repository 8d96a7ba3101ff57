package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/gld01011.
 */
public class GspGld01011RequestBean {

    private String loginNo;
    private String password;

    /**
     * Takes loginNo, then password. The key here is password, unlike loginPassword in
     * AppsLoginNpRequestBean.
     */
    public GspGld01011RequestBean(String loginNo, String password) {
        this.loginNo = loginNo;
        this.password = password;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
