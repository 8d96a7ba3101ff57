package com.symetor.fintech.app.commons.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.utils.LogUtils;

/**
 * The shared H5 screen: a {@link BaseWebView} filling the window, with the app's JS bridge
 * {@link DefaultJavascriptInterface} under the name "android", opened on the "url" extra (set by the
 * router through BaseWebViewActivity$$JXRouterParam, or by the Intent). The page title goes to the
 * window title, "back" walks the page history first, and the permissions the bridge asks for lead
 * on to the scanner, the phone dialer or the recorder. Product web screens derive from it and may
 * bring their own layout.
 */
public class BaseWebViewActivity extends BaseActivity implements BaseWebView.OnWebViewprogressChanged,
        DefaultJavascriptInterface.OnPhoneNumberListener, DefaultJavascriptInterface.OnIsXCXJumpListener,
        DefaultJavascriptInterface.OnIsCardListener, DefaultJavascriptInterface.onGetToolBarTitleListener,
        DefaultJavascriptInterface.SaveImgBase64Listener {

    /**
     * Stays empty unless the "url" extra or the router's injection sets it. An empty url loads
     * nothing.
     */
    protected String url = "";
    protected BaseWebView baseWebView;
    protected DefaultJavascriptInterface anInterface;
    private String phoneNumber;
    private boolean isXCXJump;
    private String isCard = "";
    private String isWithBase64 = "";
    private String base64Img = "";

    @Override
    protected int getLayout() {
        // the web view is made in initView
        return 0;
    }

    public void loadExtra(Object object) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("url") != null) {
            url = bundle.getString("url");
        }
    }

    @Override
    protected void initView() {
        loadExtra(this);
        // Runs after loadExtra, so any value the router injects is written last and wins.
        CCBRouter.getInstance().inject(this);
        LogUtils.e("BaseWebView--URL::" + url);

        FrameLayout root = new FrameLayout(this);
        baseWebView = new BaseWebView(this, null);
        root.addView(baseWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        anInterface = new DefaultJavascriptInterface(this, baseWebView);
        // The bridge is added before loadUrl so that the first page already sees window.android.
        baseWebView.addJavascriptInterface(anInterface, "android");
        anInterface.setOnPhoneNumber(this);
        anInterface.setOnIsXCXJump(this);
        anInterface.setOnIsCardListener(this);
        anInterface.setOnSaveImgBase64Listener(this);
        anInterface.setOnGetToolBarTitleListener(this);
        baseWebView.setOnWebViewprogressChanged(this);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        baseWebView.setWebViewClient(new WebViewClient());
        baseWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped, so the window keeps the last title it had.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        final WebDownloadHelper helper = WebDownloadHelper.getInstance(this);
        // Downloads go to the system download manager, whose completion receiver then opens the
        // file.
        baseWebView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) ->
                helper.downloadBySystem(this, downloadUrl, contentDisposition, mimetype));
        if (!TextUtils.isEmpty(url)) {
            baseWebView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bridge sets this flag when it leaves for a mini program. The first resume afterwards
        // calls MiniProgramCallBack once and clears the flag.
        if (isXCXJump && baseWebView != null) {
            baseWebView.evaluateJavascript("javascript:MiniProgramCallBack(\"跳转小程序回调\")", null);
            isXCXJump = false;
        }
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // A permission grant that arrives before initView has made the bridge does nothing.
        if (anInterface == null) {
            return;
        }
        switch (permissionsrequestCode) {
            case DefaultJavascriptInterface.SCAN_CAMERA:
                // Reuses the request code, so the scan result comes back through onActivityResult
                // to the bridge.
                startActivityForResult(new Intent(this, WebScanActivity.class), DefaultJavascriptInterface.SCAN_CAMERA);
                break;
            case DefaultJavascriptInterface.AUDIO_PERMISSION_CODE:
                anInterface.doRecord();
                break;
            case DefaultJavascriptInterface.VOICE_PERMISSION:
                anInterface.appStartVoice();
                break;
            case DefaultJavascriptInterface.CALL_PHONE_PERMISSION:
                // Uses the number the page gave last. ACTION_DIAL only fills in the dialer, and
                // the user still has to press call.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (anInterface != null) {
            anInterface.onActivityInterfaceResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and leaves the screen only when there is no history
        // left.
        if (keyCode == KeyEvent.KEYCODE_BACK && baseWebView != null && baseWebView.canGoBack()) {
            baseWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (baseWebView != null) {
            // The web view is detached from its parent before destroy, and both happen before
            // super.onDestroy.
            ViewGroup parent = (ViewGroup) baseWebView.getParent();
            if (parent != null) {
                parent.removeView(baseWebView);
            }
            baseWebView.destroy();
            baseWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void setOnWebViewprogressChanged(int progress) {
        // Hides the loading dialog once the page reports 100 percent.
        if (progress >= 100) {
            onHttpLoadingDialogDismiss();
        }
    }

    @Override
    public void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    @Override
    public void setIsXCXJump(boolean isJump) {
        isXCXJump = isJump;
    }

    @Override
    public void setIsCard(String isCard, String isStr) {
        this.isCard = isCard;
        this.isWithBase64 = isStr;
    }

    @Override
    public void setToolBarTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }
}
