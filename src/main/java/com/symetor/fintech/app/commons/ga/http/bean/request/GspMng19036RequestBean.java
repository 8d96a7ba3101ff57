/*
 * Serializable holder for five request strings. Each is null until its setter runs, and the class
 * has no constructors of its own, checks or defaults.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the computed one changes whenever fields are added, removed or
 * retyped, breaking reads of earlier serialized copies.
 */
public class GspMng19036RequestBean implements Serializable {

    private String social_sec_num;
    private String matter_id;
    private String name;
    private String chann_id;
    private String insurance_type;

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
