/*
 * Holds the details of one activity entry as plain strings: status, id, name, organisation, start
 * and end times, location parts, counts and text fields. Each field has a getter and setter that
 * store and return the value unchanged, with no parsing or checks. Every field is therefore null
 * until set, and the caller must convert any date or number it holds.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.response;

public class ActiveContentData {
    private String actvtSt;     //活动状态
    private String actvtId;     //活动id

    private String actvtNm;     //活动名称
    private String orgNm;       //机构名称
    /**
     * Times are kept as strings in whatever format the setter received. Comparing or sorting them
     * needs parsing first, since string order matches time order only for fixed-width formats.
     */
    private String actvtStrtTm;     //活动开始时间
    private String actvtEndTm;      //活动结束时间
    private String actvtProvNm;     //活动所在省
    private String actvtCityNm;     //活动所在市
    private String actvtCntyNm;     //所在县
    private String actvtLoc;        //详细地点
    private String ptcptDesc;       //报名时间
    /**
     * Both counts are strings, so a check such as whether enrlNum has been reached needs
     * Integer.parseInt or similar. That call throws NumberFormatException on null, empty or
     * non-numeric text.
     */
    private String rectNum;     //已发布数量
    private String enrlNum;     //限报人数
    private String actvtPst;    //活动标识
    private String actvtIntro;  // 活动介绍
    private String actvtReq;    // 活动要求
    /**
     * verfCause and pstType carry no field comment and are passed through like the others, with no
     * rule tying their values to actvtSt or actvtPst.
     */
    private String verfCause;
    private String pstType;

    /**
     * All accessors below follow the JavaBeans get/set pattern, so bean-based JSON mappers read
     * and write each field under its own name, such as actvtSt.
     */
    public String getActvtSt() {
        return actvtSt;
    }

    public void setActvtSt(String actvtSt) {
        this.actvtSt = actvtSt;
    }

    public String getActvtId() {
        return actvtId;
    }

    public void setActvtId(String actvtId) {
        this.actvtId = actvtId;
    }

    public String getActvtNm() {
        return actvtNm;
    }

    public void setActvtNm(String actvtNm) {
        this.actvtNm = actvtNm;
    }

    public String getOrgNm() {
        return orgNm;
    }

    public void setOrgNm(String orgNm) {
        this.orgNm = orgNm;
    }

    public String getActvtStrtTm() {
        return actvtStrtTm;
    }

    public void setActvtStrtTm(String actvtStrtTm) {
        this.actvtStrtTm = actvtStrtTm;
    }

    public String getActvtEndTm() {
        return actvtEndTm;
    }

    public void setActvtEndTm(String actvtEndTm) {
        this.actvtEndTm = actvtEndTm;
    }

    public String getActvtProvNm() {
        return actvtProvNm;
    }

    public void setActvtProvNm(String actvtProvNm) {
        this.actvtProvNm = actvtProvNm;
    }

    public String getActvtCityNm() {
        return actvtCityNm;
    }

    public void setActvtCityNm(String actvtCityNm) {
        this.actvtCityNm = actvtCityNm;
    }

    public String getActvtCntyNm() {
        return actvtCntyNm;
    }

    public void setActvtCntyNm(String actvtCntyNm) {
        this.actvtCntyNm = actvtCntyNm;
    }

    public String getActvtLoc() {
        return actvtLoc;
    }

    public void setActvtLoc(String actvtLoc) {
        this.actvtLoc = actvtLoc;
    }

    public String getPtcptDesc() {
        return ptcptDesc;
    }

    public void setPtcptDesc(String ptcptDesc) {
        this.ptcptDesc = ptcptDesc;
    }

    public String getRectNum() {
        return rectNum;
    }

    public void setRectNum(String rectNum) {
        this.rectNum = rectNum;
    }

    public String getEnrlNum() {
        return enrlNum;
    }

    public void setEnrlNum(String enrlNum) {
        this.enrlNum = enrlNum;
    }

    public String getActvtPst() {
        return actvtPst;
    }

    public void setActvtPst(String actvtPst) {
        this.actvtPst = actvtPst;
    }

    public String getActvtIntro() {
        return actvtIntro;
    }

    public void setActvtIntro(String actvtIntro) {
        this.actvtIntro = actvtIntro;
    }

    public String getActvtReq() {
        return actvtReq;
    }

    public void setActvtReq(String actvtReq) {
        this.actvtReq = actvtReq;
    }

    public String getVerfCause() {
        return verfCause;
    }

    public void setVerfCause(String verfCause) {
        this.verfCause = verfCause;
    }

    public String getPstType() {
        return pstType;
    }

    public void setPstType(String pstType) {
        this.pstType = pstType;
    }
}
