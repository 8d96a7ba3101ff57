/*
 * Request sent to a caller-chosen address: overrideParams sets the URL to targetUrl and PT_STYLE
 * to "8". resType goes out as an annotated parameter defaulting to "jsp", so targetUrl must be set
 * before overrideParams runs.
 */
package com.symetor.framework.transaction.ebank;

import com.symetor.framework.transaction.CcbBaseTransactionResponse;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * @Description:
 * *******************************************************************************
 */
public class Ebsb2bRequest<T extends CcbBaseTransactionResponse> extends EbsP3Request<T> {

    @TransactionRequest.Parameter()
    public String resType = "jsp";
    public String targetUrl = "";

    public Ebsb2bRequest(Class<T> responseClass) {
        super(responseClass);
    }

    @Override
    protected void overrideParams() {
        setUrl(targetUrl);
        PT_STYLE = "8";
    }

}
