package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10004.
 */
public class GspUc10004RequestBean {

    private String sex;
    private String cardNo;
    private String authType;
    private String realName;
    private String nation;
    private String certType;
    private String certNo;
    private String certeffDate;
    private String certexpDate;

    /**
     * Leaves every field null, so each value must be set through its setter.
     */
    public GspUc10004RequestBean() {
    }

    /**
     * sex and cardNo are not parameters here and stay null unless set later. All seven arguments
     * are Strings, so swapping two of them still compiles. certeffDate and certexpDate are
     * separate adjacent parameters and easy to exchange.
     */
    public GspUc10004RequestBean(String authType, String realName, String nation, String certType, String certNo, String certeffDate, String certexpDate) {
        this.authType = authType;
        this.realName = realName;
        this.nation = nation;
        this.certType = certType;
        this.certNo = certNo;
        this.certeffDate = certeffDate;
        this.certexpDate = certexpDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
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
