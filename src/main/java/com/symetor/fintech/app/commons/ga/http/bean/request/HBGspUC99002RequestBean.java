package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Adds a login account identifier to the parent request without changing the parent's constructor
 * arguments.
 */
public class HBGspUC99002RequestBean extends GspUC99002RequestBean{

    /* If the parameter is not specified, the method is called by personal account;
       otherwise, it is called by enterprise account.
       If passing the parameter, 1 indicates the enterprise account ID,
       for example, 19575558 (without particular order)
     */
    private String loginAccountId;

    /**
     * Leaves loginAccountId null, giving the form where the parameter is not specified.
     */
    public HBGspUC99002RequestBean(String validateCode, String cancelReason, String cancelType) {
        super(validateCode, cancelReason, cancelType);
    }

    /**
     * Same as the three-argument form, but also stores the login account identifier.
     */
    public HBGspUC99002RequestBean(String validateCode, String cancelReason, String cancelType,String loginAccountId) {
        super(validateCode, cancelReason, cancelType);
        this.loginAccountId = loginAccountId;
    }

    public String getLoginAccountId() {
        return loginAccountId;
    }

    public void setLoginAccountId(String loginAccountId) {
        this.loginAccountId = loginAccountId;
    }
}
