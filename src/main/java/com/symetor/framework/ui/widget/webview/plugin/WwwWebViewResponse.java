/*
 * Holds the raw reply from the public web server: parseResult copies the string body into content
 * and the response code, as decimal text, into status, and returns itself without parsing further.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.website.WebsiteV2TransactionResponse;

/**
 * 和公网服务器交互的应答类。
 */
public class WwwWebViewResponse extends WebsiteV2TransactionResponse {

    public String status;
    public String content;

    @Override
    public WwwWebViewResponse parseResult(MbsResult mbsResult, TransactionRequest request, String txCode,
                                          ResultListener l) throws TransactionException {
        this.content = mbsResult.getStrContent();
        this.status = Integer.toString(mbsResult.getResponseCode());
        return this;
    }
}
