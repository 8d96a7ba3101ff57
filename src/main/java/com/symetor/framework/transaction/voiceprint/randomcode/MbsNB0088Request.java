/*
 * Builds the NB0088 mobile-banking request, sending txCode and mobileNo to the MBS URL fixed in
 * the constructor; its reply is parsed into MbsNB0088Response.
 */
package com.symetor.framework.transaction.voiceprint.randomcode;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNB0088Request extends MbsRequest<MbsNB0088Response> {

    @TransactionRequest.Parameter
    public String txCode = "NB0088";
    @TransactionRequest.Parameter
    public String mobileNo;

    public MbsNB0088Request() {
        super(MbsNB0088Response.class);
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
    }

    /**
     * Adds nothing of its own; it only keeps the parent's parameter overrides.
     */
    @Override
    protected void overrideParams() {
        super.overrideParams();
    }
}
