package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * Request body of gsp/uc70010.
 */
public class GspUc70010RequestBean implements Serializable {

    private String name;
    private String idNumber;
    private String nation;
    private String certeffDate;
    private String certexpDate;
    private String authType;
    private String checkType;
    private String idType;
    private String nationality;

    /**
     * The parameter order differs from the field order: authType and checkType come first, and
     * name comes fifth. nation is not set here and stays null unless setNation is called.
     * nationality is filled instead.
     */
    public GspUc70010RequestBean(String authType, String checkType, String idNumber, String idType, String name, String nationality, String certeffDate, String certexpDate) {
        this.authType = authType;
        this.checkType = checkType;
        this.idNumber = idNumber;
        this.idType = idType;
        this.name = name;
        this.nationality = nationality;
        this.certeffDate = certeffDate;
        this.certexpDate = certexpDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCerteffDate() {
        return certeffDate;
    }

    public void setCerteffDate(String certeffDate) {
        this.certeffDate = certeffDate;
    }

    public String getCertexpDate() {
        return certexpDate;
    }

    public void setCertexpDate(String certexpDate) {
        this.certexpDate = certexpDate;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

}
