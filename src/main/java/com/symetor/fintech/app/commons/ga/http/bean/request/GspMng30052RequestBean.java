/*
 * Holds one request's parameters as a mutable bean: seven String fields, each with a plain getter
 * and setter that stores or returns the value unchanged, so every field starts null and stays null
 * until set. The class implements Serializable and all its fields are Strings, so the whole object
 * can go through standard Java serialization. Nothing here enforces the fields marked required in
 * their comments, such as areano; the caller must fill them.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

//群众叫号
public class GspMng30052RequestBean implements Serializable{
    /**
     * 匹配序列号
     */
    private String social_sec_num;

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
     * Declared after its accessors; in Java the position of a field does not change how the getter
     * and setter behave.
     */
    private String matter_id;
    /**
     * 业务办理行政区划编码必填
     */
    private String areano;

    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    /**
     * 渠道id
     */
    private String chann_id;
    /**
     *业务搬离事项id 非必填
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
}
