package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 *<p>MBCCLOSE 关闭当前页面（软关闭，返回上一级菜单）</p>
 */
public class CcbCloseInterceptImpl extends CcbInterceptImpl {
    public CcbCloseInterceptImpl(){}
    @Override
    public void doIntercept(Context context, String url, WebView webView) {
        if (!TextUtils.isEmpty(url)){
            // Only the MBCCLOSE scheme in all-upper or all-lower case closes the page; mixed case
            // or an empty url leaves it open. The context must be an Activity.
            if (url.startsWith("MBCCLOSE://") || url.startsWith("mbcclose://")) {
                ((Activity) context).finish();}
        }
    }
}
