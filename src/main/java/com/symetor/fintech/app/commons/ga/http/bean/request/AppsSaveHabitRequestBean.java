/*
 * Carries txnIttChnlId, Handle_Way, txnIttChnlCgyCode and a list of ids as a plain bean. It has no
 * JSON annotations, so any key names come from whatever serializer handles it.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.util.ArrayList;

public class AppsSaveHabitRequestBean {

    String txnIttChnlId;
    String Handle_Way;
    String txnIttChnlCgyCode;
    ArrayList<String> ids;

    public String getTxnIttChnlId() {
        return txnIttChnlId;
    }

    public void setTxnIttChnlId(String txnIttChnlId) {
        this.txnIttChnlId = txnIttChnlId;
    }

    public String getTxnIttChnlCgyCode() {
        return txnIttChnlCgyCode;
    }

    public void setTxnIttChnlCgyCode(String txnIttChnlCgyCode) {
        this.txnIttChnlCgyCode = txnIttChnlCgyCode;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getIds.
     */
    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public String getHandle_Way() {
        return Handle_Way;
    }

    public void setHandle_Way(String handle_Way) {
        Handle_Way = handle_Way;
    }
}
