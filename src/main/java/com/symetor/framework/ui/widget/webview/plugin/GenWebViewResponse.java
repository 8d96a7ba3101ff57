/*
 * Holds the raw reply of a generic transaction: parseResult stores the body and the response code
 * without interpreting them and returns itself.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import com.symetor.common.net.httpconnection.MbsResult;
import com.symetor.framework.async.ResultListener;
import com.symetor.framework.transaction.GenericResponse;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.transaction.TransactionRequest;

/**
 * 和Generic交互的应答类。
 */
public class GenWebViewResponse extends GenericResponse {

    public String status;
    public String content;

    @Override
    public GenWebViewResponse parseResult(MbsResult mbsResult, TransactionRequest request, String txCode,
                                          ResultListener l) throws TransactionException {
        this.content = mbsResult.getStrContent();
        // Converted with Integer.toString, so a code of 404 is stored as "404".
        this.status = Integer.toString(mbsResult.getResponseCode());
        return this;
    }
}
