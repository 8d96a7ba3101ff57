package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc99002.
 */
public class GspUC99002RequestBean {

    private String validateCode;
    private String cancelReason;
    private String cancelType;

    /**
     * Takes three positional Strings in the order validateCode, cancelReason, cancelType. Swapping
     * two still compiles and sends the values under the wrong keys.
     */
    public GspUC99002RequestBean(String validateCode, String cancelReason, String cancelType) {
        this.validateCode = validateCode;
        this.cancelReason = cancelReason;
        this.cancelType = cancelType;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

}
