package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc70011.
 */
public class GspUc70011RequestBean {

    private String checkType;
    private String authType;
    private String legalName;
    private String legalCertType;
    private String legalCertNo;
    private String corpName;
    private String certificateSno;
    private String certType;

    /**
     * Unlike GspUc70010RequestBean, checkType comes before authType here. All eight arguments are
     * Strings, so a misordered call still compiles. The legal person's certificate and the
     * corporate certificate use separate parameters.
     */
    public GspUc70011RequestBean(String checkType, String authType, String legalName, String legalCertType, String legalCertNo, String corpName, String certificateSno, String certType) {
        this.checkType = checkType;
        this.authType = authType;
        this.legalName = legalName;
        this.legalCertType = legalCertType;
        this.legalCertNo = legalCertNo;
        this.corpName = corpName;
        this.certificateSno = certificateSno;
        this.certType = certType;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalCertType() {
        return legalCertType;
    }

    public void setLegalCertType(String legalCertType) {
        this.legalCertType = legalCertType;
    }

    public String getLegalCertNo() {
        return legalCertNo;
    }

    public void setLegalCertNo(String legalCertNo) {
        this.legalCertNo = legalCertNo;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCertificateSno() {
        return certificateSno;
    }

    public void setCertificateSno(String certificateSno) {
        this.certificateSno = certificateSno;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

}
