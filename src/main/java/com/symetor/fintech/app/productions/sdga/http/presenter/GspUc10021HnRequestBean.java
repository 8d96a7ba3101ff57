package com.symetor.fintech.app.productions.sdga.http.presenter;

/**
 * The password change request of gsp/uc10021 under the name the sdga screens use; the fields are
 * those of the commons bean.
 */
public class GspUc10021HnRequestBean
        extends com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10021HnRequestBean {

    /**
     * Adds nothing: the arguments go straight to the commons constructor, in the same order.
     */
    public GspUc10021HnRequestBean(String oldPassword, String newPassword, String acctType, String validateCode) {
        super(oldPassword, newPassword, acctType, validateCode);
    }
}
