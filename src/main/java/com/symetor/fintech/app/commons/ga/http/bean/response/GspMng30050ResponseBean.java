/*
 * Carries one insurance number plus a paging/trace block, area code, application code, staff id
 * and a message, all held as given with no checks or conversion; each stays null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;

public class GspMng30050ResponseBean implements Serializable{
    /**
     * The single payload value of this response, kept as text so leading zeros or letters survive
     * unchanged.
     */
    private String  ins_number;

    /**
     * Stored by reference; the bean and the caller share the same object after setTxnCommCom.
     */
    private TxnCommComBean txnCommCom;
    private String areano;
    private String appcode;
    private String prov_staff_id;
    private String message;

    public String getIns_number() {
        return ins_number;
    }

    public void setIns_number(String ins_number) {
        this.ins_number = ins_number;
    }

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getProv_staff_id() {
        return prov_staff_id;
    }

    public void setProv_staff_id(String prov_staff_id) {
        this.prov_staff_id = prov_staff_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
