/*
 * Holds request parameters as a mutable bean of twelve String fields with plain accessors and no
 * validation. Only matter_id has a default, "2"; every other field starts null and stays null
 * until it is set. Unlike some beans in this package it does not implement Serializable.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

//预约列表
public class GspMng80050RequestBean {

    private String id;
    private String dtDm;  //地点id
    /**
     * Stored as a String with no format check; kssj and jzsj are never parsed or compared with
     * each other here.
     */
    private String jzsj; //截至时间
    private String kssj; //开始时间
    private String matter_name;
    /**
     * Because this is a String, the listed status codes are carried as text such as "1" rather
     * than as numbers, and the setter accepts any other value as well.
     */
    private String rsrvtn_status  ; //1 预约成功 7已取消
    private String sjh; //手机号
    private String ywfzdm; // 业务分支id
    private String yyrq; //预约日期
    private String yyxlh; //预约序列号
    /**
     * Initialized here, so a bean built with the default constructor carries "2"; calling
     * setMatter_id(null) removes even that default.
     */
    private String matter_id = "2"; //业务类型 1.社保 2养老保险
    /**
     * 预约单ID
     */
    private String member_id;

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDtDm() {
        return dtDm;
    }

    public void setDtDm(String dtDm) {
        this.dtDm = dtDm;
    }

    public String getJzsj() {
        return jzsj;
    }

    public void setJzsj(String jzsj) {
        this.jzsj = jzsj;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getMatter_name() {
        return matter_name;
    }

    public void setMatter_name(String matter_name) {
        this.matter_name = matter_name;
    }

    public String getRsrvtn_status() {
        return rsrvtn_status;
    }

    public void setRsrvtn_status(String rsrvtn_status) {
        this.rsrvtn_status = rsrvtn_status;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getYwfzdm() {
        return ywfzdm;
    }

    public void setYwfzdm(String ywfzdm) {
        this.ywfzdm = ywfzdm;
    }

    public String getYyrq() {
        return yyrq;
    }

    public void setYyrq(String yyrq) {
        this.yyrq = yyrq;
    }

    public String getYyxlh() {
        return yyxlh;
    }

    public void setYyxlh(String yyxlh) {
        this.yyxlh = yyxlh;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }
}
