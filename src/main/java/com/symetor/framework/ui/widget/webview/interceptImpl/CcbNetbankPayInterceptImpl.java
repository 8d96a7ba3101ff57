/*
 * Starts paying a web order. The payparam query value of the intercepted url goes to
 * CcbWebViewHelper.launchOrderPay, and when the helper informs the merchant, the given return url
 * is loaded back into the same web view. The context must be both a CcbActivity and a
 * CcbWebViewActivity, since it is cast to each.
 */
package com.symetor.framework.ui.widget.webview.interceptImpl;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.ui.widget.webview.CcbWebViewActivity;
import com.symetor.framework.ui.widget.webview.CcbWebViewHelper;
import com.symetor.framework.ui.widget.webview.CcbWebViewMerchantInformListener;

/**
 * <p>NTBNKPAY//// 网上订单支付</p>
 */
public class CcbNetbankPayInterceptImpl extends CcbInterceptImpl {
    private final static String TAG = "CcbNetbankPayInterceptImpl ";

    private String getPayParamFromUrl(String url) {
        Uri u = Uri.parse(url);
        // getQueryParameter returns the decoded value, or null when payparam is absent; null
        // becomes an empty string here.
        String payparam = u.getQueryParameter("payparam");
        if (payparam == null)
            payparam = "";
        return payparam;
    }

    private void jumpToNetBankPay(final Context mContext, final String payparam) {
        CcbActivity act = (CcbActivity) mContext;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void doIntercept(final Context context, String url, final WebView webView) {
        String payparam = getPayParamFromUrl(url);
        CcbWebViewHelper.getInstance().launchOrderPay((CcbActivity)context, payparam, false, new CcbWebViewMerchantInformListener() {
            @Override
            public void informMerchant(String returnUrl) {
                MbsLogManager.logD("callback merchant url=" + returnUrl);
                // getAgentMap supplies the extra HTTP request headers sent along with the return
                // url.
                webView.loadUrl(returnUrl, ((CcbWebViewActivity) context).getAgentMap());
            }
        });
    }
}
