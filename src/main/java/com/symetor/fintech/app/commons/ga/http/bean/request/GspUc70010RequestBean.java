package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc70010RequestBean {

    private String name;
    private String idNumber;
    private String nation;
    private String certeffDate;
    private String certexpDate;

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

}
