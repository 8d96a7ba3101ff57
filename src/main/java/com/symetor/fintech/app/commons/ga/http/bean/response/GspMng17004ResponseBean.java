/*
 * Serializable holder for one person's identity fields and a set of balance figures, each a String
 * that reads as null until its setter runs. Values pass through the getter and setter pairs
 * without parsing or checks. The fields match GspMng03004ResponseBean one for one, but the two
 * classes are separate, so edits to one must be repeated in the other by hand.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

/**
 * The amount fields are text too. Any numeric work, such as comparing or summing balances, needs
 * parsing first, with null and non-numeric values handled by the caller.
 */
public class GspMng17004ResponseBean implements Serializable {

    /**
     * 身份证号
     */
    private String idno;
    /**
     * 证件类型
     */
    private String idv_id;
    /**
     * 姓名
     */
    private String nm;
    /**
     * 性别
     */
    private String gnd;
    /**
     * 出生日期
     */
    private String brth_dt;
    /**
     * 部门名称
     */
    private String unit_nm;

    /**
     * 合计本息
     */
    private String endto_lstyrend_idac_part_pnint;

    /**
     * 归集户当年末账户余额
     */
    private String endto_cur_idac_tamt;

    /**
     * 归集户上年末归集余额
     */
    private String endto_lstyrend_idac_acm_store_amt;

    /**
     * 账面归集余额
     */
    private String endto_lstyrend_idac_bookentr_part_amt;

    /**
     * 归集余额
     */
    private String endto_cur_idac_acm_store_amt;

    /**
     * 账面归集余额（账面归集公积金减去异动部分公积金）
     */
    private String endto_cur_idac_bookentr_acm_store_amt;


    public String getIdv_id() {
        return idv_id;
    }

    /**
     * Kept as given. Nothing here relates it to the format of the value in idno.
     */
    public void setIdv_id(String idv_id) {
        this.idv_id = idv_id;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getGnd() {
        return gnd;
    }

    public void setGnd(String gnd) {
        this.gnd = gnd;
    }

    public String getBrth_dt() {
        return brth_dt;
    }

    public void setBrth_dt(String brth_dt) {
        this.brth_dt = brth_dt;
    }

    public String getUnit_nm() {
        return unit_nm;
    }

    public void setUnit_nm(String unit_nm) {
        this.unit_nm = unit_nm;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getEndto_lstyrend_idac_part_pnint() {
        return endto_lstyrend_idac_part_pnint;
    }

    /**
     * Stored only. This bean does not compute the total from any parts.
     */
    public void setEndto_lstyrend_idac_part_pnint(String endto_lstyrend_idac_part_pnint) {
        this.endto_lstyrend_idac_part_pnint = endto_lstyrend_idac_part_pnint;
    }


    public String getEndto_cur_idac_tamt() {
        return endto_cur_idac_tamt;
    }

    public void setEndto_cur_idac_tamt(String endto_cur_idac_tamt) {
        this.endto_cur_idac_tamt = endto_cur_idac_tamt;
    }

    public String getEndto_lstyrend_idac_acm_store_amt() {
        return endto_lstyrend_idac_acm_store_amt;
    }

    public void setEndto_lstyrend_idac_acm_store_amt(String endto_lstyrend_idac_acm_store_amt) {
        this.endto_lstyrend_idac_acm_store_amt = endto_lstyrend_idac_acm_store_amt;
    }

    public String getEndto_lstyrend_idac_bookentr_part_amt() {
        return endto_lstyrend_idac_bookentr_part_amt;
    }

    public void setEndto_lstyrend_idac_bookentr_part_amt(String endto_lstyrend_idac_bookentr_part_amt) {
        this.endto_lstyrend_idac_bookentr_part_amt = endto_lstyrend_idac_bookentr_part_amt;
    }

    public String getEndto_cur_idac_acm_store_amt() {
        return endto_cur_idac_acm_store_amt;
    }

    public void setEndto_cur_idac_acm_store_amt(String endto_cur_idac_acm_store_amt) {
        this.endto_cur_idac_acm_store_amt = endto_cur_idac_acm_store_amt;
    }

    public String getEndto_cur_idac_bookentr_acm_store_amt() {
        return endto_cur_idac_bookentr_acm_store_amt;
    }

    /**
     * Although its field comment describes one amount minus another, no subtraction happens here.
     * The supplied value is returned exactly as set.
     */
    public void setEndto_cur_idac_bookentr_acm_store_amt(String endto_cur_idac_bookentr_acm_store_amt) {
        this.endto_cur_idac_bookentr_acm_store_amt = endto_cur_idac_bookentr_acm_store_amt;
    }
}
