/*
 * Opens the phone dialer for a TEL: or tel: url, prefilled with the text after that four-character
 * prefix; ACTION_DIAL only shows the number, and the user places the call.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * <p>TEL 拨打电话</p>
 */
public class CcbContactUsInterceptImpl extends CcbInterceptImpl {
    public CcbContactUsInterceptImpl() {
    }

    private String dealwithURL(String url) {
        String str = "";
        // Any other prefix gives an empty number, so the dialer opens with nothing filled in.
        if (url.startsWith("TEL:") || url.startsWith("tel:")) {
            str = str + url.substring(4);
        }
        return str;
    }

    @Override
    public void doIntercept(Context mContext, String url, WebView mWebView) {
        if (!TextUtils.isEmpty(url)) {
            String telephone = dealwithURL(url);
            Uri tel = Uri.parse("tel:" + telephone);
            Intent intent = new Intent(Intent.ACTION_DIAL, tel);
            mContext.startActivity(intent);
        }

    }
};
