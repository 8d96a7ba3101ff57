package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of elms/api/app0001.
 */
public class ElmsApiApp0001RequestBean {

    /**
     * No constructor is declared, so both codes start null and stay null unless their setters are
     * called.
     */
    private String certificateTypeCode;
    private String certificateHolderCode;

    public String getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(String certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public String getCertificateHolderCode() {
        return certificateHolderCode;
    }

    public void setCertificateHolderCode(String certificateHolderCode) {
        this.certificateHolderCode = certificateHolderCode;
    }

}
