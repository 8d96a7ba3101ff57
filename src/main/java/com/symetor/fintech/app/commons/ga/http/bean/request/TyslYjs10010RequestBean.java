package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of tysl/yjs10010.
 */
public class TyslYjs10010RequestBean {

    /**
     * These three fields also appear in Tysl10006RequestBean under the same names. None has a
     * default, so any field left unset reads as null.
     */
    private String applyerType;
    private String certificateId;
    private String workStatus;

    public String getApplyerType() {
        return applyerType;
    }

    public void setApplyerType(String applyerType) {
        this.applyerType = applyerType;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

}
