/*
 * Holds a channel id, a channel category code, a list of related item ids and a handling mode for
 * a request. The fields have no access modifier, so classes in the same package can read them
 * directly as well as through the accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.util.ArrayList;

public class AppsMatterRedactMatterRequestBean {
    //渠道Id
    String txnIttChnlId;
    //渠道分类id
    String txnIttChnlCgyCode;
    //关联的资讯id
    ArrayList<String> relRecIds;
    //处理方式
    String handleWay;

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

    public ArrayList<String> getRelRecIds() {
        return relRecIds;
    }

    /**
     * This keeps the caller's ArrayList reference as it is. relRecIds stays null until it is set.
     */
    public void setRelRecIds(ArrayList<String> relRecIds) {
        this.relRecIds = relRecIds;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }
}
