package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc20004.
 */
public class GspUc20004RequestBean extends GspUc10004RequestBean {

    /**
     * Holds its own sex value, read and written only through the getter and setter in this class.
     */
    private String sex;
    private String corpName;
    private String certificateSno;
    private String corpCertType;
    private String corpType;

    public GspUc20004RequestBean() {
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getCorpCertType() {
        return corpCertType;
    }

    public void setCorpCertType(String corpCertType) {
        this.corpCertType = corpCertType;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    /**
     * The legal person's values go into the parent's fields: legalName becomes realName,
     * legalCertType becomes certType, and legalCertNo becomes certNo. sex and corpType are not set
     * here.
     */
    public GspUc20004RequestBean(String authType, String legalName, String nation, String legalCertType,
            String legalCertNo, String certeffDate, String certexpDate, String corpName, String certificateSno,
            String corpCertType) {
        super(authType, legalName, nation, legalCertType, legalCertNo, certeffDate, certexpDate);
        this.corpName = corpName;
        this.certificateSno = certificateSno;
        this.corpCertType = corpCertType;
    }
}
