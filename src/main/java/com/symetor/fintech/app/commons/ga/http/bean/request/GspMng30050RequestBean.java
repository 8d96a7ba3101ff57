/*
 * Serializable holder for four request strings: idno, matter_id, name and chann_id. Each is null
 * until set, with no constructor of its own, checks or defaults.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, any change to the fields changes the computed one and
 * breaks earlier serialized copies.
 */
public class GspMng30050RequestBean implements Serializable {

    private String idno;
    private String matter_id;
    private String name;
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
}
