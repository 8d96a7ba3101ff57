/*
 * An ESB request whose replies are parsed into MbsWebViewResponse; setParameters forwards the
 * caller's map to the inherited addTransParams instead of keeping it here.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import java.util.Map;

/**
 * 和ESB交互的交易请求类。
 */
public class MbsWebViewRequest extends MbsRequest {

    @TransactionRequest.Parameter
    public String TXCODE;

    public MbsWebViewRequest() {
        super(MbsWebViewResponse.class);
    }


    /**
     * 设置参数。
     */
    public void setParameters(Map<String, String> params) {
        addTransParams(params);
    }
}
