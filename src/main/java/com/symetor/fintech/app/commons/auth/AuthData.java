/*
 * Holds the process-wide keys and channel codes for the authentication module in a single
 * instance. The holder class creates it lazily on the first getInstance call.
 * AuthModuleInitializer writes the values and the Authen subclasses read ESAFE_KEY; every field
 * stays null until init sets it.
 */
package com.symetor.fintech.app.commons.auth;

public final class AuthData {
    private String ESAFE_KEY;
    private String OCR_KEY;
    private String STM_CHNL_ID;
    private String STM_CHNL_TXN_CD;

    private static class InstanceHolder {
        private static AuthData instance = new AuthData();
    }

    private AuthData() {
    }

    public static AuthData getInstance() {
        return InstanceHolder.instance;
    }

    public String getSTM_CHNL_ID() {
        return STM_CHNL_ID;
    }

    public void setSTM_CHNL_ID(String STM_CHNL_ID) {
        this.STM_CHNL_ID = STM_CHNL_ID;
    }

    public String getSTM_CHNL_TXN_CD() {
        return STM_CHNL_TXN_CD;
    }

    public void setSTM_CHNL_TXN_CD(String STM_CHNL_TXN_CD) {
        this.STM_CHNL_TXN_CD = STM_CHNL_TXN_CD;
    }

    public String getESAFE_KEY() {
        return ESAFE_KEY;
    }

    public void setESAFE_KEY(String ESAFE_KEY) {
        this.ESAFE_KEY = ESAFE_KEY;
    }

    public String getOCR_KEY() {
        return OCR_KEY;
    }

    public void setOCR_KEY(String OCR_KEY) {
        this.OCR_KEY = OCR_KEY;
    }
}
