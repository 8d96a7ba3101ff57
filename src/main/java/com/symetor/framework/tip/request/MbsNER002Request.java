/*
 * Builds the NER002 request for the page navigation rule table. It sends its transaction code and
 * the update time stored for PT_NAVIGATION, read when the object is constructed.
 */
package com.symetor.framework.tip.request;

import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * P端页面跳转规则表
 */
public class MbsNER002Request extends MbsRequest<MbsNER002Response> {

    @TransactionRequest.Parameter
    public String txCode = "NER002";

    @TransactionRequest.Parameter
    public String UPD_TIMESTAMP = CcbTipManager.getInstance().getUpdateTime("PT_NAVIGATION");

    public MbsNER002Request() {
        super(MbsNER002Response.class);
    }
}
