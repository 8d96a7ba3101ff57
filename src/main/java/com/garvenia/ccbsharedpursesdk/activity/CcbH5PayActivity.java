package com.garvenia.ccbsharedpursesdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvenia.ccbsharedpursesdk.util.CcbPayUtil;
import com.garvenia.ccbsharedpursesdk.util.RalmeTraLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 共享钱包H5支付页：加载支付地址；页面以 ccbpay:// 地址（查询参数即结果字段）或返回键结束，
 * 结果经 {@link CcbPayUtil#onSendResultMsg} 交给监听。
 */
public class CcbH5PayActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String RESULT_SCHEME = "ccbpay";

    private WebView webView;
    private boolean resultSent;

    public static Intent creatIntent(Context context, String url) {
        Intent intent = new Intent(context, CcbH5PayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (RESULT_SCHEME.equals(uri.getScheme())) {
                    Map<String, String> result = new HashMap<>();
                    for (String name : uri.getQueryParameterNames()) {
                        // For a repeated name, only its first value is kept.
                        result.put(name, uri.getQueryParameter(name));
                    }
                    sendResult(result);
                    finish();
                    // Returning true stops the WebView from trying to load the ccbpay address
                    // itself.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        RalmeTraLogUtil.i("CcbH5PayActivity", "---加载支付页面---" + url);
        // Without a url the page stays blank until Back is pressed.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void sendResult(Map<String, String> result) {
        // The listener hears one result per page, whether it came from the ccbpay address or from
        // Back.
        if (resultSent) {
            return;
        }
        resultSent = true;
        CcbPayUtil.getInstance().onSendResultMsg(CcbPayUtil.getInstance().makeCallBack(result));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the web history first. A cancel is reported only from the first
            // page.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            Map<String, String> result = new HashMap<>();
            result.put("SUCCESS", "false");
            result.put("ERRCODE", "1");
            result.put("ERRMSG", "取消支付");
            // After the cancel result is sent, the default back handling closes the page.
            sendResult(result);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy and nulled so that onKeyDown skips it
        // afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
