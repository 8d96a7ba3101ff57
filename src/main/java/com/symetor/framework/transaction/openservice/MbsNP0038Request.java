/*
 * Describes the NP0038 request, which carries txCode, smsFlowNo, msgIndex, num, timeStr and
 * mobileNo. It sets its URL at construction to the MBS host joined with the MBSBANKURL path.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNP0038Request extends MbsRequest<MbsNP0038Response> {
    @TransactionRequest.Parameter
    public String txCode = "NP0038";

    @TransactionRequest.Parameter
    public String smsFlowNo = "";

    @TransactionRequest.Parameter
    public String msgIndex = "";

    /**
     * num and timeStr are the only fields here marked notNull = false; smsFlowNo, msgIndex and
     * mobileNo are not.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String num = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String timeStr = "";

    @TransactionRequest.Parameter
    public String mobileNo = "";

    public MbsNP0038Request() {
        super(MbsNP0038Response.class);
        init();
    }

    private void init() {
        // Uses MBSBANKURL, the same path key as NP0037 and NP0039, not the MBSBANKNEWURL key used
        // by NP0008.
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
    }

}
