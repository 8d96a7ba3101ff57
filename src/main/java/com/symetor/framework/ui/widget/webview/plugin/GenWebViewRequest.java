/*
 * A generic transaction request with no fields of its own, whose replies are parsed into
 * GenWebViewResponse.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import com.symetor.framework.transaction.GenericRequest;

/**
 * 和Generic交互的交易请求类。
 */
public class GenWebViewRequest extends GenericRequest<GenWebViewResponse> {

    public GenWebViewRequest() {
        super(GenWebViewResponse.class);
    }
}
