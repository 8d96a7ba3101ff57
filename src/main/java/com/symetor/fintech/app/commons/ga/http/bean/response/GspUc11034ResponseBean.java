/*
 * Holds the four String values of a GspUc11034 response: resultFlag, userMobile, loginNo and
 * tokenSno. Nothing is checked or converted, so any test of resultFlag must compare text, and each
 * value is null when the response omits it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * <p>校验用户进行签约
 */

public class GspUc11034ResponseBean {

    private String resultFlag;
    private String userMobile;
    private String loginNo;
    private String tokenSno;

    public String getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getTokenSno() {
        return tokenSno;
    }

    public void setTokenSno(String tokenSno) {
        this.tokenSno = tokenSno;
    }
}
