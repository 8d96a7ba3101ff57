package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 *<p>MBCTEL 拨打电话</p>
 */
public class CcbMobileInterceptImpl extends CcbInterceptImpl {
    public CcbMobileInterceptImpl() {}

    private String dealwithURL(String url) {
        String str = "";
        // A mixed-case or other prefix gives an empty number, so the dialer opens blank.
        if (url.startsWith("MBCTEL://") || url.startsWith("mbctel://")) {
            str = str + url.substring(9);
        }
        return str;
    }
    @Override
    public void doIntercept(Context mContext, String url, WebView webView) {
        if (!TextUtils.isEmpty(url)) {
            String telephone = dealwithURL(url);
            Uri tel = Uri.parse("tel:" + telephone);
            Intent intent = new Intent(Intent.ACTION_DIAL, tel);
            mContext.startActivity(intent);
        }
    }
}
