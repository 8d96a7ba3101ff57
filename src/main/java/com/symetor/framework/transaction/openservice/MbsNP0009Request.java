/*
 * Builds the NP0009 request from a fixed txCode and a flag, and sets its URL to the MBS host plus
 * the MBSBANKNEWURL path.
 */
package com.symetor.framework.transaction.openservice;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

public class MbsNP0009Request extends MbsRequest<MbsNP0009Response> {
    @TransactionRequest.Parameter
    public String txCode = "NP0009";

    @TransactionRequest.Parameter
    public String flag = "";

    public MbsNP0009Request() {
        super(MbsNP0009Response.class);
        // Sets the URL inline in the constructor, using the same host and path key as NP0008.
        setUrl(CcbAddress.getHOST_MBS() + CcbAddress.getString(CcbAddress.MBSBANKNEWURL));
    }
}
