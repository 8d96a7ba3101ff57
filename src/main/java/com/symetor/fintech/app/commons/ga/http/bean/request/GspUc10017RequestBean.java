/*
 * Extends the GspUc10016RequestBean request with one more value, loginNo. The constructor passes
 * the first three arguments to the superclass constructor and keeps loginNo in this class.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc10017RequestBean extends GspUc10016RequestBean {
    private String loginNo;

    public GspUc10017RequestBean(String loginPassword, String contactMobile, String validateCode, String loginNo) {
        super(loginPassword, contactMobile, validateCode);
        this.loginNo = loginNo;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }
}
