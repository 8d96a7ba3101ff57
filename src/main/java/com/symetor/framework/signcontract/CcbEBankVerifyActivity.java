/*
 * Activity that shows, inside a CcbWebView, an HTML string passed in its launching Intent.
 * onCreate first reads an optional nested Bundle from the intent, then sets the layout, title and
 * context. It then calls initLayout, which delegates to initData to find the web view, configure
 * its settings and load the "content" extra. The received Bundle is only logged; the page shown
 * comes from the separate string extra.
 */
package com.symetor.framework.signcontract;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.ui.widget.webview.CcbWebView;

public class CcbEBankVerifyActivity extends CcbActivity{
    private CcbWebView mCcbWebView;
    /**
     * Starts as an empty Bundle, but onCreate sets it to null when the "extra" Bundle has no
     * "data_to_send" entry.
     */
    private Bundle dataFrom = new Bundle();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent dataIntent = getIntent();
        // Data is looked up at two levels, the "extra" Bundle and then a Bundle stored under
        // "data_to_send" inside it; a missing level is logged as an error and startup continues.
        Bundle bundleFrom = dataIntent.getBundleExtra("extra");
        if(bundleFrom!=null){
            //获取到传递过来的数据
            dataFrom = bundleFrom.getParcelable("data_to_send");
            if(dataFrom!=null){
                MbsLogManager.logI("传递过来的数据"+dataFrom.toString());
            }else {
                MbsLogManager.logE("未传递过来的数据1");
            }
        }else {
            MbsLogManager.logE("未传递过来的数据2");
        }
        // Must come before initLayout, because initData looks up R.id.wb_webview in this layout
        // and would get no view before it is set.
        setContentView(R.layout.ccb_ebank_verify_activity);

        mContext = this;
        // 设置标题栏
        setupTitle();
        // 布局
        initLayout();

    }

    private void setupTitle() {
        super.useDefaultTitle("建行用户认证", false, true, false, false, -1, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     *
     * 布局
     */
    private void initLayout() {
        initData();
    }

    private void initData() {
        mCcbWebView = (CcbWebView) findViewById(R.id.wb_webview);
        WebSettings webSettings = mCcbWebView.getSettings();
        mCcbWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setAllowFileAccess(true);// 是否允许访问文件
        webSettings.setAllowFileAccessFromFileURLs(false);// 是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);// 是否允许通过file url加载的Javascript读取全部资源
        webSettings.setJavaScriptEnabled(true);// 是否允许执行javascript脚本
        // 禁止混合内容加载
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);// 是否使用localStorage，默认false
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);// 是否开启应用缓存
        webSettings.setBuiltInZoomControls(true);// 是否使用内置的缩放机制()
        webSettings.setDisplayZoomControls(false);// 是否显示缩放按钮
        webSettings.setSupportZoom(true);// 是否支持缩放
        // setAcceptThirdPartyCookies is likewise only available from LOLLIPOP; older releases skip
        // this step.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){//Android 5.0及以上
            CookieManager.getInstance().setAcceptThirdPartyCookies(mCcbWebView, true);
        }
        // 1.当布局比WebView加载的网页要大时，将网页内容缩小至全屏
        webSettings.setUseWideViewPort(true);
        // 2.根据HTML提供的布局，急剧列出所有的数据
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 3.根据实际大小展示
        webSettings.setLoadWithOverviewMode(true);
        // Repeats the earlier setAllowFileAccess call with the same value.
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");




        // Any exception thrown while reading the extra, logging it or loading it is caught and
        // logged here, so onCreate still finishes.
        try {
            String protocolData = this.getIntent().getStringExtra("content");
            MbsLogManager.logD(protocolData);
            // The HTML comes from the "content" string extra, not from dataFrom; with a null base
            // URL, relative links in it have no page address to resolve against.
            mCcbWebView.loadDataWithBaseURL(null, protocolData, "text/html", "charset=UTF-8", null);
        } catch (Exception e) {
            MbsLogManager.logE(e.getMessage());
            e.printStackTrace();
        }

    }

}
