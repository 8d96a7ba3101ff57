/*
 * Pairs a product ID with a matter code for one request; the constructor sets both, and the
 * setters can replace either.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class JGJUrlRequestBean {
    /**
     prodId : 产品ID  10
     matter_id : 事项编码 不定长32

     */
//    {"prodId":"CCB05251510009","matter_id":"12044520009"}
    private String prodId;
    private String matter_id;

    /**
     * The arguments come matter_id first, then prodId, which is the reverse of the field order;
     * both are strings, so swapping them still compiles.
     */
    public JGJUrlRequestBean(String matter_id, String prodId) {
        this.prodId = prodId;
        this.matter_id = matter_id;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }
}
