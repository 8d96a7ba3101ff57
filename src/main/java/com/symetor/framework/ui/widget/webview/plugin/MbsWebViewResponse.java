/*
 * Holds the raw ESB reply: parseResult copies the string body into content and the response code,
 * as decimal text, into status.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.transaction.MbsTransactionResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * 和ESB交互的应答类
 */
public class MbsWebViewResponse extends MbsTransactionResponse {

    public String status;
    public String content;

    @Override
    public MbsWebViewResponse parseResult(MbsResult mbsResult, TransactionRequest request, String txCode,
                                       ResultListener l) throws TransactionException {
        this.content = mbsResult.getStrContent();
        this.status = Integer.toString(mbsResult.getResponseCode());
        // Returning this lets the caller use the filled-in response object directly.
        return this;
    }
}
