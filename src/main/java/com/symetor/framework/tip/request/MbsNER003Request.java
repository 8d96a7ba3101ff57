/*
 * Builds the NER003 request for the tip-text table. It sends its transaction code and the update
 * time stored for PT_TIP, read when the object is created.
 */
package com.symetor.framework.tip.request;

import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * 提示语表
 */
public class MbsNER003Request extends MbsRequest<MbsNER003Response> {

    @TransactionRequest.Parameter
    public String txCode = "NER003";
    @TransactionRequest.Parameter
    public String UPD_TIMESTAMP = CcbTipManager.getInstance().getUpdateTime("PT_TIP");

    public MbsNER003Request() {
        super(MbsNER003Response.class);
    }
}
