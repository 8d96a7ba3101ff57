/*
 * Holds the raw reply of an E+ transaction: parseResult copies the body and the response code into
 * the public fields and returns this same object.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3TransactionResponse;

/*
 * 和E+交互的应答类
 */
public class EbsWebViewResponse extends EbsP3TransactionResponse {

    public String status;
    public String content;

    @Override
    public EbsWebViewResponse parseResult(MbsResult mbsResult, TransactionRequest request, String txCode,
                                          ResultListener l) throws TransactionException {
        this.content = mbsResult.getStrContent();
        // The code is kept as decimal text, so a code of 200 becomes "200".
        this.status = Integer.toString(mbsResult.getResponseCode());
        return this;
    }
}
