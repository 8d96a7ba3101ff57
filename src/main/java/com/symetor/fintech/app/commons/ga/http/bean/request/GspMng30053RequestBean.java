/*
 * Carries five String request parameters as a mutable Serializable bean. Each getter returns its
 * field and each setter overwrites it without checks, so a field never set stays null. Fields
 * marked required in their comments, such as matter_id, name and chann_id, are not enforced here
 * and must be set by the caller.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/*
获取排队信息
 */
public class GspMng30053RequestBean implements Serializable{
    /**
     *匹配序列号
     */
    private String social_sec_num;

    public String getSocial_sec_num() {
        return social_sec_num;
    }

    public void setSocial_sec_num(String social_sec_num) {
        this.social_sec_num = social_sec_num;
    }

    /**
     * Reads matter_id, which is declared further down; field position has no effect.
     */
    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    /**
     * 业务事项编码必填
     */
    private String matter_id;
    /**
     * 姓名必填
     */
    private String name;
    /**
     * 渠道id必填
     */
    private String chann_id;
    /**
     *业务搬离事项id 非必填
     */
    private  String insurance_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
