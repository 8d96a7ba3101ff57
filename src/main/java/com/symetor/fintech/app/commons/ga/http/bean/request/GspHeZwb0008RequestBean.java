/*
 * Carries the parameters of one request, a certificate type, holder, number and usage plus
 * member_id, as plain strings filled one by one through setters. It has only the implicit
 * no-argument constructor, so every field is null until set. The class applies no checks or
 * defaults.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHeZwb0008RequestBean {

    private String certificateTypeCode;
    private String certificateType;
    private String useFor;
    private String certificateHolderCode;
    private String certificateHolderType;
    private String certificateNumber;
    /**
     * member_id keeps its underscore form while the other fields are camelCase. A serializer
     * working from field or accessor names writes it that way alongside camelCase keys, so keep
     * the spelling when renaming.
     */
    private String member_id;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getCertificateHolderCode() {
        return certificateHolderCode;
    }

    public void setCertificateHolderCode(String certificateHolderCode) {
        this.certificateHolderCode = certificateHolderCode;
    }

    public String getUseFor() {
        return useFor;
    }

    public void setUseFor(String useFor) {
        this.useFor = useFor;
    }

    public String getCertificateHolderType() {
        return certificateHolderType;
    }

    public void setCertificateHolderType(String certificateHolderType) {
        this.certificateHolderType = certificateHolderType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(String certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }
}
