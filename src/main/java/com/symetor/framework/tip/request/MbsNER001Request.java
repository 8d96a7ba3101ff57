/*
 * Builds the NER001 request for the error-code table. It carries the transaction code and the
 * update time stored for PT_ERRCODE, which is read when the request object is created.
 */
package com.symetor.framework.tip.request;

import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * 错误弹框表
 */
public class MbsNER001Request extends MbsRequest<MbsNER001Response> {

    @TransactionRequest.Parameter
    public String txCode = "NER001";

    @TransactionRequest.Parameter
    public String UPD_TIMESTAMP = CcbTipManager.getInstance().getUpdateTime("PT_ERRCODE");

    public MbsNER001Request() {
        super(MbsNER001Response.class);
    }
}
