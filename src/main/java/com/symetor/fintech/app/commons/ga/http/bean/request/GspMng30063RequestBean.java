/*
 * Carries five String request parameters as a Serializable mutable bean, with one getter and one
 * setter per field and no validation. Fields start null. The field comments mark ovrl_zon as
 * required in one mode, but nothing in the class checks this, so the caller decides what to fill.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/* 获取当前用户的排队信息
  */
public class GspMng30063RequestBean implements Serializable{

    /**
     *蓝钥视证号
     */
    private  String nm;

    /**
     *行政区划多网点模式必填
     */
    private String ovrl_zon;

    public String getOvrl_zon() {
        return ovrl_zon;
    }

    public void setOvrl_zon(String ovrl_zon) {
        this.ovrl_zon = ovrl_zon;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    /**
     * Returns matter_id, which is declared below; the declaration order has no effect.
     */
    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    /**
     *事项类型
     */
    private String matter_id;
    /**
     *身份证号码
     */
    private String citizen_idnt_no;
    /**
     * 渠道id
     */
    private String chann_id;

    public String getCitizen_idnt_no() {
        return citizen_idnt_no;
    }

    public void setCitizen_idnt_no(String citizen_idnt_no) {
        this.citizen_idnt_no = citizen_idnt_no;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }
}
