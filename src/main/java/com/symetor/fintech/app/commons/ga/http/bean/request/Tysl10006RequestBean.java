package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of tysl/sl10006.
 */
public class Tysl10006RequestBean {

    /**
     * All five values are Strings with no defaults or checks. A setter stores whatever it is
     * given, null included, and the getter returns that same reference.
     */
    private String userName;
    private String applyerType;
    private String certificateType;
    private String certificateId;
    private String workStatus;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getApplyerType() {
        return applyerType;
    }

    public void setApplyerType(String applyerType) {
        this.applyerType = applyerType;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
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
