/*
 * Describes the NP0008 request, with eight string parameters and a URL chosen at construction. The
 * constructor calls init, which points the request at the MBS host joined with the path stored
 * under MBSBANKNEWURL. The response is parsed into MbsNP0008Response.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNP0008Request extends MbsRequest<MbsNP0008Response> {
    /**
     * All eight parameters in this class, txCode included, are marked notNull = false.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String txCode = "NP0008";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String smsFlowNo = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String msgIndex = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String branchCode = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String num = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String timeStr = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String mobileNo = "";

    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String pfUserId = "";

    public MbsNP0008Request () {
        super(MbsNP0008Response.class);
        // init runs only after super(...) has returned, so setUrl acts on a fully built
        // superclass.
        init();
    }

    private void init () {
        // The host and the configured path are joined by plain concatenation, and no separator is
        // added between them.
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
    }

}
