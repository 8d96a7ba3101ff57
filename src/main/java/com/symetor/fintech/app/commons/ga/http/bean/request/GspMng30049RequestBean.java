/*
 * Serializable holder for four request strings, set one by one through setters and null until
 * then, with no checks or defaults.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the value Java computes changes if the field set changes,
 * and older serialized copies no longer load.
 */
public class GspMng30049RequestBean implements Serializable {

    private String idno;
    private String matter_id;
    private String ins_number;
    private String chann_id;

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getIns_number() {
        return ins_number;
    }

    public void setIns_number(String ins_number) {
        this.ins_number = ins_number;
    }

    public String getChann_id() {
        return chann_id;
    }

    public void setChann_id(String chann_id) {
        this.chann_id = chann_id;
    }
}
