/*
 * Carries seven String request parameters as a Serializable mutable bean. It uses the same field
 * names as GspMng30052RequestBean in this package, but the two are unrelated types, so an instance
 * of one cannot be passed where the other is expected. Each accessor only reads or replaces its
 * field, so unset fields remain null.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

//评价状态接口
public class GspMng60019RequestBean implements Serializable{

    /**
     * 匹配序列号
     */
    private String social_sec_num;
    /**
     * 业务事项编码必填
     */
    private String matter_id;

    public String getSocial_sec_num() {
        return social_sec_num;
    }

    public void setSocial_sec_num(String social_sec_num) {
        this.social_sec_num = social_sec_num;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    /**
     * The accessors for areano and the four fields after it come before those fields are declared
     * at the end of the class; Java resolves them regardless of order.
     */
    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }

    public String getInsurance_type() {
        return insurance_type;
    }

    public void setInsurance_type(String insurance_type) {
        this.insurance_type = insurance_type;
    }

    public String getProv_staff_id() {
        return prov_staff_id;
    }

    public void setProv_staff_id(String prov_staff_id) {
        this.prov_staff_id = prov_staff_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    /**
     * 业务行政区划编码必填
     */
    private String areano;
    /**
     * 渠道id
     */
    private String chann_id;
    /**
     *业务办理事项id 非必填
     */
    private  String insurance_type;
    /**
     *客户经理号 非必填
     */
    private String prov_staff_id;
    /**
     *排队单ID
     */
    private String member_id;
}
