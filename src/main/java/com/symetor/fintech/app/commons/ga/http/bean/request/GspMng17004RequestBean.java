/*
 * Serializable request holding six string parameters, three of which carry descriptive comments.
 * Values are set through setters, and nothing is validated or defaulted.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes it, and previously serialized instances then fail
 * to deserialize.
 */
public class GspMng17004RequestBean implements Serializable {

    /**
     * idno and ahr_crerun_pnsn_ins_idv_id have no descriptive comment. They are independent
     * strings, and the bean does not require either one.
     */
    private String idno;
    private String ahr_crerun_pnsn_ins_idv_id;

    /**
     * 参保地行政区划编号
     */
    private String lnd_adiv_cd;

    /**
     * 项目编号
     */
    private String matter_id;
    private String member_id;
    /**
     * 参保类型
     */
    private String pnsn_ins_cvr_tp;

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getAhr_crerun_pnsn_ins_idv_id() {
        return ahr_crerun_pnsn_ins_idv_id;
    }

    public void setAhr_crerun_pnsn_ins_idv_id(String ahr_crerun_pnsn_ins_idv_id) {
        this.ahr_crerun_pnsn_ins_idv_id = ahr_crerun_pnsn_ins_idv_id;
    }

    public String getLnd_adiv_cd() {
        return lnd_adiv_cd;
    }

    public void setLnd_adiv_cd(String lnd_adiv_cd) {
        this.lnd_adiv_cd = lnd_adiv_cd;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getPnsn_ins_cvr_tp() {
        return pnsn_ins_cvr_tp;
    }

    public void setPnsn_ins_cvr_tp(String pnsn_ins_cvr_tp) {
        this.pnsn_ins_cvr_tp = pnsn_ins_cvr_tp;
    }
}
