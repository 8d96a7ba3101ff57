/*
 * Closes the page once an electronic-banking verification ends, and reports the outcome to the
 * identity verify result listener held by CcbWebViewHelper, if one is set.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ui.widget.webview.CcbWebViewHelper;

import java.util.Locale;

/**
 *<p>EBANKVERIFY:// 电子银行开启认证时关闭页面</p>
 */
public class CcbEBankVerifyInterceptImpl extends CcbInterceptImpl {
    public CcbEBankVerifyInterceptImpl() {
    }

    @Override
    public void doIntercept(Context mContext, String url, WebView webView) {
        if (!TextUtils.isEmpty(url)){
            MbsLogManager.logD("=====CcbEBankVerifyInterceptImpl=====");
            ((Activity)mContext).finish();
            // finish only schedules the close, so the listener below still runs in this call.
            if(CcbWebViewHelper.getInstance().getIdentityVerifyResultListener() != null){
                CcbWebViewHelper.getInstance().getIdentityVerifyResultListener().result(!url.toUpperCase(Locale.ROOT).startsWith("EBANKVERIFY://FAIL"));
            }
            if (url.startsWith("EBANKVERIFY://SUCCESS")) {
                ((Activity) mContext).finish();
            } else if (url.startsWith("EBANKVERIFY://FAIL")) {
                ((Activity) mContext).finish();
            }
        }
    }
}
