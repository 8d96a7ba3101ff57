/*
 * Sets up a WebView with JavaScript, DOM storage and a database and app cache under the app's
 * files directory, plus zoom, with file access turned off. Its own WebChromeClient forwards
 * page-load progress to an optional listener. The host activity passes activity results into
 * onFileChooserResult, which hands the chosen Uri to the stored upload callback.
 */
package com.symetor.fintech.app.commons.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BaseWebView extends WebView {

    /**
     * Receives the chosen file Uris; onFileChooserResult returns early while this is null.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code checked in onFileChooserResult; results that carry any other code are ignored.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    private Context context;
    /**
     * Optional progress listener; null means progress is dropped.
     */
    private OnWebViewprogressChanged webViewprogressChanged;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setAllowContentAccess(true);

        getSettings().setJavaScriptEnabled(true);//支持js
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        // The database and the app cache share this one directory inside the app's private files
        // folder.
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + "/webcache"; // 设置缓存的路径
        getSettings().setDatabasePath(cacheDirPath);
        getSettings().setAppCachePath(cacheDirPath); // 设置  Application Caches 缓存目录
        getSettings().setAppCacheEnabled(true);  // 开启H5(APPCache)缓存功能
        getSettings().setGeolocationEnabled(true);// 开启地理定位
        getSettings().setTextZoom(100);// 设置文字缩放
        // Alpha 0 makes the view fully transparent, so the parent's background shows until the
        // page paints.
        setBackgroundColor(Color.argb(0, 0, 0, 0));//设置背景颜色
        getSettings().setBuiltInZoomControls(true);//启用内置缩放装置
        getSettings().setSupportZoom(true);//是否可以缩放，默认true
        getSettings().setDisplayZoomControls(false);//是否显示缩放按钮，默认false
        getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放,设置窗口的尺寸是否跟随网页大小而改变
        getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //禁止访问相关漏洞
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);

        //Android5.0适配 5.0以上网页混合模式 即http协议https协议
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //进度交给setOnWebViewprogressChanged的监听;调用方设置自己的WebChromeClient时由其处理进度
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The listener may be set or cleared at any time, so it is checked on each
                // callback; newProgress runs from 0 to 100.
                if (webViewprogressChanged != null) {
                    webViewprogressChanged.setOnWebViewprogressChanged(newProgress);
                }
            }
        });

        // Starts the view on an empty HTML page.
        loadData("", "text/html", null);
    }

    public void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (uploadMessage == null) {
                return;
            }

            // A cancelled pick or a null Intent yields the array {null}, not an empty array.
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            uploadMessage.onReceiveValue(new Uri[]{result});
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnWebViewprogressChanged(OnWebViewprogressChanged webViewprogressChanged) {
        this.webViewprogressChanged = webViewprogressChanged;
    }

    public interface OnWebViewprogressChanged {
        void setOnWebViewprogressChanged(int progress);
    }
}
