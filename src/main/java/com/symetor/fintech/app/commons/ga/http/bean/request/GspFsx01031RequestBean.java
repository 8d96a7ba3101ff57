package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx01031.
 */
public class GspFsx01031RequestBean {

    private String loginAccountId;

    /**
     * The only constructor takes the account id. There is no no-argument constructor.
     */
    public GspFsx01031RequestBean(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }

}
