package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.webkit.WebView;

import com.symetor.framework.app.CcbActivity;

/**
 *<p>MBCBUY 跳转我要购物页面</p>
 */
public class CcbScanInterceptImpl extends CcbInterceptImpl {
    public CcbScanInterceptImpl(){}
    @Override
    public void doIntercept(Context mContext, String url, WebView mWebView) {
        if (url.startsWith("MBCBUY://") || url.startsWith("mbcbuy://")) {
            // The url must contain PRCT_CODE=; otherwise indexOf gives -1 and substring throws.
            String subUrl = url.substring(url.indexOf("PRCT_CODE="), url.length());
            // 主要是从URL里面取出prct-code的值相关的商品
            int end = subUrl.indexOf("&");
            String code = subUrl.substring(subUrl.indexOf("=") + 1, end < 0 ? subUrl.length() : end);
            //来到首页（我要购物）
            ((CcbActivity)mContext).startCcbActivity("07011001");
        }
    }
}
