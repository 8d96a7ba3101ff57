/*
 * Describes the NP0039 request, which carries a mobile number, secCode, secFlag and secFlow. Its
 * URL is the MBS host joined with the MBSBANKURL path.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNP0039Request extends MbsRequest<MbsNP0039Response> {
    @TransactionRequest.Parameter
    public String txCode = "NP0039";

    @TransactionRequest.Parameter
    public String mobileNo = "";

    @TransactionRequest.Parameter
    public String secCode = "";

    /**
     * secFlag is the only field in this class marked notNull = false.
     */
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String secFlag = "";

    @TransactionRequest.Parameter
    public String secFlow = "";

    public MbsNP0039Request() {
        super(MbsNP0039Response.class);
        init();
    }

    private void init() {
        // The host and the path are joined by plain concatenation, with no separator added.
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKURL));
    }

}
