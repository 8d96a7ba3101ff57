/*
 * Builds the NB0099 request, sending txCode, mobileNo and randomChar to the same MBS URL as
 * NB0088; randomChar has the same field name that MbsNB0088Response exposes.
 */
package com.symetor.framework.transaction.voiceprint.randomcode;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNB0099Request extends MbsRequest<MbsNB0099Response> {

    @TransactionRequest.Parameter
    public String txCode = "NB0099";
    @TransactionRequest.Parameter
    public String mobileNo;
    /**
     * Stays null unless the caller assigns it before sending.
     */
    @TransactionRequest.Parameter
    public String randomChar;

    public MbsNB0099Request() {
        super(MbsNB0099Response.class);
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
    }
}
