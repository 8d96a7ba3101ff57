/*
 * Shows a web page in a CcbWebView set up from launch Intent extras, and exposes native features
 * to the page's scripts. initViews reads the extras and builds the title, close and footer
 * buttons, taking the footer and white-close listeners from the CcbWebViewHelper singleton and
 * clearing them there. It then configures WebSettings, installs mWebViewClient and
 * mWebChromeClient, registers three JavaScript interfaces, and loads the URL either through load
 * (GET) or through post (a native HTTP POST). Navigations pass through mWebViewClient, which tries
 * the helper's interceptors, may hand the URL to the system, and otherwise re-issues it through
 * load so agentMap's headers go with it. File choosers report back through onActivityResult, and
 * onBackPressed consults H5BackPara, which the goToBack bridge call fills.
 */
package com.symetor.framework.ui.widget.webview;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.async.AsyncTask;
import com.symetor.framework.async.AsyncTaskExecutor;
import com.symetor.framework.crop.CcbCropHelper;
import com.symetor.framework.crop.ICcbCropListener;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbInterceptImpl;
import com.symetor.framework.ui.widget.webview.interceptImpl.CcbStartShakeInterceptImpl;
import com.symetor.framework.ui.widget.webview.plugin.CcbBridgePlugin;
import com.symetor.framework.ui.widget.webview.plugin.CcbCachePlugin;
import com.symetor.framework.ui.widget.webview.plugin.CcbDevicePlugin;
import com.symetor.framework.util.CcbDialogUtils;
import com.symetor.framework.util.UiTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CcbWebViewActivity extends CcbActivity {
    private final static String TAG = CcbWebViewActivity.class.getSimpleName();
    private ProgressBar mProgressBar;
    private CcbWebView mCcbWebView;
    /**
     * Page address taken from the "url" extra; when it is missing or empty, initViews stops before
     * any WebView setup or load.
     */
    private String mUrl;
    /**
     * URL of the page most recently started, written only by mWebViewClient.onPageStarted and
     * checked by CallActivity before it opens a native page.
     */
    private String mPageUrl;
    /**
     * Starts empty so useDefaultTitle gets a title even when the "title" extra is absent.
     */
    private String mTitle = "";
    /**
     * Used both as the progress bar's maximum and as the value at which onProgressChanged hides
     * the bar.
     */
    private int MAX_PROGRESS = 100;
    private boolean mShowTitle = true;
    private boolean jumpShopJs = false;
    private boolean jumpShopLoong = false;
    /**
     * Read from the "isAloneClossBtn" extra in onCreate before initViews, which uses it to show
     * and animate the floating close button.
     */
    private boolean isAloneClossBtn = false;
    private boolean isFullScreen = false;
    private Button aloneClossBtn;
    /**
     * Read from the "isFileAccessUrl" extra. When true, file URLs may read other file URLs, and
     * mWebViewClient is never installed, so interceptors, the system hand-off and SSL cancelling
     * do not apply to that page.
     */
    private boolean isFileAccessUrled = false;
    /**
     * Written by setAutoRotate. The AtomicBoolean makes a write from one thread visible to reads
     * on another.
     */
    private AtomicBoolean autoRotate = new AtomicBoolean(false);
    private CcbBridge ccbBridge;
    /**
     * Extra HTTP headers sent with each load call. It holds the custom user-agent header built in
     * initViews, and because getAgentMap hands out this same map, entries other code adds are sent
     * on later loads too.
     */
    private Map<String, String> agentMap = Collections
            .synchronizedMap(new HashMap<String, String>());
    /**
     * Back-button settings written by the page through CcbBridge.goToBack. onBackPressed reads its
     * "action" and "func" keys.
     */
    private Map<String, String> H5BackPara = new HashMap<String, String>();
    /**
     * Read from the "isSendLoginInfo" extra after the URL check, so it stays false when no URL was
     * given.
     */
    boolean isSendLoginInfo = false;
    boolean isSendSFTLoginInfo = false;

    /**
     * Returns the live synchronized map, not a copy, so changes made by the caller affect the
     * headers of the next load.
     */
    public Map<String, String> getAgentMap() {
        return agentMap;
    }

    /**
     * Request code for the older openFileChooser paths; onActivityResult only checks it below
     * Lollipop.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Single-URI callback for the older chooser paths. It is answered once in onActivityResult and
     * then set to null.
     */
    private ValueCallback mUploadMessage;
    /**
     * Request code for onShowFileChooser; onActivityResult only checks it on Lollipop and later.
     */
    public final static int REQUEST_SELECT_FILE = 100;
    /**
     * Multi-URI callback from onShowFileChooser. It holds at most one pending chooser and is
     * cleared once answered.
     */
    public ValueCallback<Uri[]> uploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the "screen_shot" extra is true, FLAG_SECURE blocks screenshots and screen
        // recording of this window. It is set before setContentView so the first frame is already
        // covered.
        boolean screen_shot = getIntent().getBooleanExtra("screen_shot", false);
        if (screen_shot) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Read here because initViews decides from it whether to show the floating close button.
        isAloneClossBtn = getIntent().getBooleanExtra("isAloneClossBtn", false);
        setContentView(R.layout.ccb_webview_act);
        setPageTag(CcbWebViewActivity.class.getSimpleName());
        initViews();
        // Applied after initViews, so full screen takes effect even when initViews returned early
        // for a missing URL.
        boolean fullScreen = getIntent().getBooleanExtra("full_screen", false);
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 动态设置是否自动横竖屏
     */
    public void setAutoRotate(boolean autoRotate) {
        // Only stores the flag; nothing in this class reads it.
        this.autoRotate.set(autoRotate);
    }

    @Override
    public void changeSkin() {
        super.changeSkin();

    }

    private void initViews() {
        Intent jumpIntent = getIntent();
        if (jumpIntent.hasExtra("title")) {
            mTitle = jumpIntent.getStringExtra("title");
        }
        if (jumpIntent.hasExtra("jumpshopjs")) {
            jumpShopJs = jumpIntent.getBooleanExtra("jumpshopjs", false);
        }
        if (jumpIntent.hasExtra("jumpshoploong")) {
            jumpShopLoong = jumpIntent.getBooleanExtra("jumpshoploong", false);
        }
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar's maximum must match MAX_PROGRESS, because onProgressChanged compares raw
        // progress values against that constant.
        mProgressBar.setMax(MAX_PROGRESS);
        mCcbWebView = (CcbWebView) findViewById(R.id.webview);
        useDefaultTitle(mTitle, false, true, false, true, -1, 3);
        if (jumpIntent.hasExtra("url")) {
            mUrl = jumpIntent.getStringExtra("url");
        }
        // Without a URL the method returns here. The title bar is set, but the close button,
        // footer, settings, JavaScript bridges and load are all skipped, and the helper's footer
        // and white-close listeners are not consumed.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // A "showTitle" extra of false hides the whole title view; it defaults to visible.
        mShowTitle = jumpIntent.getBooleanExtra("showTitle", true);
        isSendLoginInfo = jumpIntent.getBooleanExtra("isSendLoginInfo", false);
        isFileAccessUrled = jumpIntent.getBooleanExtra("isFileAccessUrl", false);
        findViewById(R.id.ccb_title).setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        aloneClossBtn = (Button) findViewById(R.id.btn_alone_close);

        // The close button is first tinted by the skin tool's default color. When a close listener
        // is registered, it is tinted again with a fixed color, replacing the first drawable.
        aloneClossBtn
                .setBackgroundDrawable(CcbSkinColorTool
                        .getInstance()
                        .changeDrawableColor(
                                getResources().getDrawable(R.mipmap.webview_close_btn_bg)));
        if (CcbWebViewHelper.getInstance().getCcbWebViewCloseListener() != null) {
            aloneClossBtn
                    .setBackgroundDrawable(CcbSkinColorTool
                            .getInstance()
                            .changeDrawableColor(
                                    getResources().getDrawable(R.mipmap.webview_close_btn_bg),
                                    Color.parseColor("#c7515c")));
        }

        if (isAloneClossBtn) {
            aloneClossBtn.setVisibility(View.VISIBLE);
            // Slides the button in from the right: translationX goes from the x180 dimension to 0
            // over 1000 ms and speeds up as it goes.
            ObjectAnimator oa = ObjectAnimator.ofFloat(aloneClossBtn, "translationX",
                    getResources().getDimensionPixelOffset(R.dimen.x180), 0f);
            oa.setInterpolator(new AccelerateInterpolator());
            oa.setDuration(1000);
            oa.start();

            // Without a registered close listener the button just finishes the activity. Otherwise
            // the second branch fetches the listener from the helper at click time, so a listener
            // swapped later is the one that runs.
            if (CcbWebViewHelper.getInstance().getCcbWebViewCloseListener() == null) {
                aloneClossBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                aloneClossBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CcbWebViewHelper.getInstance().getCcbWebViewCloseListener()
                                .onWebViewCloseBtnClick(CcbWebViewActivity.this);
                    }
                });
            }
        }

        /** webview 底部按钮自定制 */
        View footer = findViewById(R.id._footer_);
        // The footer listener is taken and then cleared on the helper, so it applies only to this
        // activity instance and a later launch without a new listener shows no footer.
        final OnFooterButtonClickListener footerListener = CcbWebViewHelper.getInstance().footerListener;
        CcbWebViewHelper.getInstance().footerListener = null;
        if (footerListener != null) {
            footer.setVisibility(View.VISIBLE);
            Button bottomButton = (Button) findViewById(R.id.bottom_button);
            bottomButton.setText(footerListener.getButtonText());
            // The listener is itself a View.OnClickListener, via OnFooterButtonClickListener, so
            // it supplies both the button text and the click handling.
            bottomButton.setOnClickListener(footerListener);
        } else {
            footer.setVisibility(View.GONE);
        }
        /** 关闭按钮 */
        final CcbWebViewCloseListener whiteCloseListener = CcbWebViewHelper.getInstance()
                .getWhiteCloseListener();
        // Cleared right after reading for the same one-shot reason as the footer listener; the
        // captured reference stays in the button's click handler.
        CcbWebViewHelper.getInstance().setWhiteCloseListener(null);
        if (whiteCloseListener != null) {
            View whiteCloseButton = findViewById(R.id.white_close);
            whiteCloseButton.setVisibility(View.VISIBLE);
            whiteCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    whiteCloseListener.onWebViewCloseBtnClick(CcbWebViewActivity.this);
                }
            });
        }

        View shareBar = findViewById(R.id.share_bar);
        // The share bar is always hidden in this screen.
        shareBar.setVisibility(View.GONE);

        WebSettings webSettings = mCcbWebView.getSettings();
        mCcbWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setAllowFileAccess(true);
        // Same-origin access between file URLs follows the extra, while access from file URLs to
        // any origin stays off in every case.
        webSettings.setAllowFileAccessFromFileURLs(isFileAccessUrled);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets an HTTPS page load some HTTP
            // subresources instead of blocking all mixed content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // The "annual_report" extra pins text zoom to 100% so the system font size does not scale
        // the page. onBackPressed uses the same extra to call the page's yearCallBack.
        boolean isRecoverTextZoom = jumpIntent.getBooleanExtra("annual_report", false);
        if (isRecoverTextZoom) {
            webSettings.setTextZoom(100);
        }
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies are off by default on Lollipop and later, so they are switched
            // on for embedded content that needs them.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mCcbWebView, true);
        }
        // The "use_viewport" extra defaults to true. Turning it off keeps the default layout
        // without a wide viewport or single-column layout.
        boolean useViewPort = jumpIntent.getBooleanExtra("use_viewport", true);
        if (useViewPort) {
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);

        // The built string goes out as a separate header, not as the WebView's own User-Agent,
        // which settings leave unchanged.
        String webViewUserAgent = getWebViewUserAgent();
        agentMap.put("CCBWebView-User-Agent", webViewUserAgent);
        // In file-access mode no custom client is set, so the WebView uses its default navigation
        // handling.
        if (!isFileAccessUrled) {
            mCcbWebView.setWebViewClient(mWebViewClient);
        }
        mCcbWebView.setWebChromeClient(mWebChromeClient);
        // Page scripts reach these objects as window.mbcpay, window.mbcjump and window.CCBBridge;
        // their methods run on a WebView background thread, not on the UI thread.
        mCcbWebView.addJavascriptInterface(new CallJSObject(), "mbcpay");
        mCcbWebView.addJavascriptInterface(new CallActivity(), "mbcjump");
        // 调试模式打开
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This static switch turns on remote debugging for every WebView in the process, and
            // only in debuggable builds on KitKat or later.
            CcbWebView.setWebContentsDebuggingEnabled(true);
        }
        // WebView增加js桥梁
        ccbBridge = new CcbBridge();
        // The bridge is created here, after mCcbWebView was found, because its plugin fields take
        // the WebView when CcbBridge is constructed.
        mCcbWebView.addJavascriptInterface(ccbBridge, "CCBBridge");

        String method = getIntent().getStringExtra("method");
        // Only the exact string "POST" selects the native POST path; null, empty, "post" or any
        // other value loads with GET.
        if (!TextUtils.isEmpty(method) && "POST".equals(method)) {
            post(mUrl);
        } else {
            load(mUrl);
        }
    }

    /**
     * 拦截url 如果拦截到 处理拦截，防止继续跳转
     * 
     * @param url
     * @return 是否被拦截
     */
    private boolean doIntercept(String url) {
        // Runs before every navigation handled by mWebViewClient. True means an interceptor took
        // the URL and the WebView must not load it.
        boolean result = false;
        Map<String, CcbInterceptImpl> intercepts = CcbWebViewHelper.getInstance().getInterceptMap();
        Iterator<String> iterator = intercepts.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // A key matches when the URL starts with its all-lowercase or all-uppercase form. For
            // example, the key "tel:" matches "tel:1" and "TEL:1" but not "Tel:1".
            if (url.startsWith(key.toLowerCase()) || url.startsWith(key.toUpperCase())) {
                try {
                    CcbInterceptImpl intercept = intercepts.get(key);
                    intercept.doIntercept(this, url, mCcbWebView);
                    // The result is set only when the interceptor returns normally; if it throws,
                    // the exception is logged and false lets the normal navigation handling
                    // continue.
                    result = true;
                } catch (Exception e) {
                    MbsLogManager.logE(e.toString());
                }
                // The loop stops at the first matching key, whether or not its interceptor
                // succeeded, so with several matching prefixes the map's iteration order picks the
                // one that runs.
                break;
            }
        }

        return result;
    }

    /**
     * 设置webView的UserAgent信息
     */
    private String getWebViewUserAgent() {
        StringBuilder duilder = new StringBuilder();
        // 1.标识CCBWebView/操作系统/操作系统版本号
        duilder.append("CCBWebView/*/Android/*/");
        duilder.append("Android " + Build.VERSION.RELEASE).append("/*").append("/");

        // 2.APP版本号
        duilder.append("4.12").append("/*").append("/");

        // 3.分辨率(宽*高)
        DisplayMetrics metrics = new DisplayMetrics();
        // Width and height come from getMetrics on the default display at call time, so a later
        // call after rotation swaps them.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String metricsStr = metrics.widthPixels + "*" + metrics.heightPixels;
        duilder.append(metricsStr);

        MbsLogManager.logI("[------------WebViewUserAgent-------------]" + duilder.toString());
        return duilder.toString();
    }

    public void load(String url) {
        MbsLogManager.logI("------------WebViewActivity.load url=" + url);
        // Every load, including "javascript:" URLs used for page callbacks, passes agentMap as
        // extra headers. The WebView applies them only to the top-level request, not to the page's
        // subresources.
        mCcbWebView.loadUrl(url, agentMap);
    }

    /**
     * Appends the user-agent string as a query parameter, joining with "&" when UiTool.isWen(url)
     * is true and with "?" otherwise.
     */
    private String getPostUrl(String url) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(url == null ? "" : url);
        if (UiTool.isWen(url))
            buffer.append("&");
        else
            buffer.append("?");
        buffer.append("CCBWebView-User-Agent").append("=").append(getWebViewUserAgent());
        return buffer.toString();
    }

    public void post(String url) {
        if (url == null)
            url = "";
        MbsLogManager.logI("------------WebViewActivity.post url=" + url);
        // UiTool splits the URL: postUrl is the connection target and also the base URL for the
        // returned HTML, and postData is parsed into the form fields.
        final String postUrl = UiTool.dealUrlStart(url);
        final String postData = UiTool.dealUrlEnd(url);
        HashMap<String, String> params = UiTool.getParams(postData);
        final StringBuilder postParamsBuilder = new StringBuilder();
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            postParamsBuilder.append(key).append("=");
            String param = params.get(key);
            if (param == null)
                param = "";
            // Values containing "%" are treated as already encoded and appended unchanged, while
            // others are UTF-8 form-encoded. For example, {a: "x y", b: "50%"} yields
            // "a=x+y&b=50%&" in map order before the trailing "&" is trimmed.
            if (param.contains("%")) {
                postParamsBuilder.append(param);
            } else {
                try {
                    postParamsBuilder.append(URLEncoder.encode(param, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    postParamsBuilder.append(param);
                    e.printStackTrace();
                }
            }
            postParamsBuilder.append("&");
        }

        try {
            String paramsStr = postParamsBuilder.toString();
            if (!TextUtils.isEmpty(paramsStr)) {
                // Drops the last "&" so the body ends with a value; with no parameters the body
                // stays empty.
                if (paramsStr.endsWith("&"))
                    postParamsBuilder.deleteCharAt(postParamsBuilder.length() - 1);
            }
            // The WebView's User-Agent is read here on the calling thread, because WebView
            // settings must not be touched from doInBackground.
            final String userAgentStr = mCcbWebView.getSettings().getUserAgentString();
            // The result listener is bound to whatever CcbActivityManager reports as the top
            // activity. In onResult, a String is shown as HTML with postUrl as its base so
            // relative links resolve, and a Map means a redirect whose "url" is loaded with GET.
            AsyncTask asyncTask = new AsyncTask(
                    new RunUiThreadResultListener<Object>(CcbActivityManager.getInstance()
                            .getTopActivity()) {
                        @Override
                        public void onResult(Object result, Exception e) {
                            try {
                                if (result != null && result instanceof String) {
                                    mCcbWebView.loadDataWithBaseURL(postUrl, (String) result,
                                            "text/html", "utf-8", null);
                                } else if (result != null && result instanceof Map) {
                                    load((String) ((Map) result).get("url"));
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }, true) {
                @Override
                protected Object doInBackground() throws TransactionException {
                    Object o = null;
                    try {
                        URL url = new URL(postUrl);
                        HttpURLConnection uc = (HttpURLConnection) url.openConnection();
                        uc.setConnectTimeout(5000);
                        uc.setRequestMethod("POST");
                        uc.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded");
                        uc.setRequestProperty("Accept",
                                "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
                        uc.setRequestProperty("Accept-Language",
                                "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
                        uc.setRequestProperty("User-Agent", userAgentStr);
                        uc.setRequestProperty("Accept-Charset", "GBK,utf-8,ZHS16GBK;q=0.7,*;q=0.3");
                        uc.setRequestProperty("CCBWebView-User-Agent", getWebViewUserAgent());
                        // Redirects are not followed, so the Location can be resolved here and
                        // loaded in the WebView with the cookies saved below.
                        uc.setInstanceFollowRedirects(false);
                        uc.setDoInput(true);
                        uc.setDoOutput(true);
                        // The form body is written before connect; obtaining the output stream
                        // already opens the connection, so the later connect call has no further
                        // effect.
                        OutputStream os = uc.getOutputStream();
                        os.write(postParamsBuilder.toString().getBytes());
                        uc.connect();
                        // Cookies from this response replace the WebView's session cookies,
                        // because doClean is true here.
                        saveCookie(uc, postUrl, true);
                        switch (uc.getResponseCode()) {
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                            String location = uc.getHeaderField("Location");
                            final URL url1 = new URL(new URL(postUrl), location);
                            MbsLogManager.logD("redirect URL in location:"
                                    + url1.toExternalForm());
                            // The redirect target receives the same cookies without clearing
                            // again, so it keeps those saved under postUrl.
                            saveCookie(uc, url1.toExternalForm(), false);
                            o = new HashMap<String, String>() {
                                {
                                    put("url", url1.toExternalForm());
                                }
                            };
                            break;
                        default:
                            // Any code other than 301 or 302 reads the body, including 303 and
                            // 307. For 4xx or 5xx, getInputStream throws, o becomes "", and
                            // onResult loads an empty page.
                            InputStream inStream = uc.getInputStream();
                            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = inStream.read(buffer)) != -1)
                                outSteam.write(buffer, 0, len);
                            outSteam.close();
                            inStream.close();
                            // The body is decoded as UTF-8 whatever charset the response declares.
                            o = new String(outSteam.toByteArray(), "UTF-8");
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        o = "";
                    }
                    return o;
                }
            };
            AsyncTaskExecutor.getInstance().execute(asyncTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void saveCookie(HttpURLConnection urlConnection, String url, boolean doClean) {
        try {
            // Looked up by the exact key "Set-Cookie". When the header is absent or empty, nothing
            // is changed, not even the session clearing.
            List<String> cookiesHeader = urlConnection.getHeaderFields().get("Set-Cookie");
            if (cookiesHeader != null && !cookiesHeader.isEmpty()) {
                // createInstance must run before CookieSyncManager.getInstance().sync, or older
                // platforms throw when sync is called.
                CookieSyncManager.createInstance(this);
                CookieManager manager1 = CookieManager.getInstance();
                manager1.setAcceptCookie(true);
                if (doClean) {
                    // Removes session cookies for every site, not just this URL. On versions
                    // before Lollipop the 500 ms pause gives the asynchronous removal time to
                    // finish before new cookies are written.
                    manager1.removeSessionCookie();
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            SystemClock.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                for (String str : cookiesHeader) {
                    try {
                        // Only the first cookie of each header line is kept, and only as
                        // name=value, so Domain, Path and Expires are dropped and the WebView
                        // stores it as a session cookie for url.
                        List<HttpCookie> httpCookieList = HttpCookie.parse(str);
                        HttpCookie httpCookie = httpCookieList.get(0);
                        MbsLogManager.logD("[setcookie]" + httpCookie.getName());
                        manager1.setCookie(url,
                                String.format("%s=%s", httpCookie.getName(), httpCookie.getValue()));
                    } catch (Exception e) {
                        // A line that fails to parse is skipped and the remaining lines are still
                        // stored.
                        e.printStackTrace();
                    }
                }
                // Flushes the cookie store to persistent storage; the later pause before Lollipop
                // lets that flush finish before the page loads.
                CookieSyncManager.getInstance().sync();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        SystemClock.sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Lollipop and later only REQUEST_SELECT_FILE is handled. parseResult gives null on
        // cancel, and the callback is cleared so the next file input can open a chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadMessage = null;
                }
            }
        } else {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage)
                    return;
                // The older path passes null when the user cancelled or returned no data, which
                // tells the page that no file was chosen.
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mCcbWebView != null) {
            // Tear-down order: scripts are stopped, history and content cleared, both clients
            // detached so no callbacks reach this activity, then static references are released
            // and shake detection stopped before the field is cleared.
            mCcbWebView.getSettings().setJavaScriptEnabled(false);
            mCcbWebView.clearHistory();
            mCcbWebView.loadUrl("about:blank");
            mCcbWebView.removeAllViews();
            mCcbWebView.setWebChromeClient(null);
            mCcbWebView.setWebViewClient(null);
            releaseAllWebViewCallback();
            CcbStartShakeInterceptImpl.stopShake(mCcbWebView);
            mCcbWebView = null;
            super.onDestroy();
            Runtime.getRuntime().gc();
        }
    }

    @Override
    public void onBackPressed() {
        // Any load in progress is stopped before the back press is handled.
        mCcbWebView.stopLoading();
        boolean isRecoverTextZoom = getIntent().getBooleanExtra("annual_report", false);
        // For annual-report pages the page's yearCallBack receives "close". Handling then
        // continues below, so the back press still takes effect.
        if (isRecoverTextZoom) {
            mContext.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String action = "close";
                    load("javascript:yearCallBack('" + action + "')");
                }
            });

        }
        // With action "open" and a func set, back is handed entirely to the page. For example,
        // func "onBack" runs "javascript:onBack()", and this continues until goToBack changes
        // H5BackPara.
        if (H5BackPara.get("action") != null && "open".equals(H5BackPara.get("action"))
                && H5BackPara.get("func") != null) {
            mContext.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    CcbWebViewActivity.this.load("javascript:" + H5BackPara.get("func") + "()");

                }
            });
        } else if (mCcbWebView.canGoBack()) { // 是否是业务条件决定 默认可以返回
            mCcbWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based override forwards to the string version, so newer and older
            // WebView versions share one decision path.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        // Always returns true, so the WebView never navigates by itself: an interceptor takes the
        // URL, the system opens it, or load re-issues it with agentMap's headers. URLs starting
        // with "mbspay" are consumed without loading anything.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (doIntercept(url)) { // 被拦截时不再继续加载
                return true;
            }
            boolean isJump = false;
            if (!url.startsWith("mbspay")) {
                if (!url.startsWith("http") || isUrlHasSystemJumpType(url)) {
                    Uri uri = Uri.parse(url);
                    String path = uri.getPath();
                    if (TextUtils.isEmpty(path) || isUrlHasSystemJumpType(path)) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            MbsLogManager.logE(e.toString());
                        }
                        // The URL counts as handled even when no app could open it, so a failed
                        // hand-off loads nothing.
                        isJump = true;
                    }
                }
            } else {
                isJump = true;
            }
            if (!isJump) { // 未被拦截时继续加载
                load(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recorded before the page content loads, so CallActivity sees the new page's URL
            // during later script calls.
            mPageUrl = url;
            MbsLogManager.logI("--------------onPageStarted-------------");

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MbsLogManager.logI("--------------onPageFinished-------------");
            MbsLogManager.logI("---------打印url$---------" + url);
        }

        /** 证书校验失败时终止加载 **/
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load; no prompt is shown, so the page stays
            // blank.
            handler.cancel();
        }

    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                final GeolocationPermissions.Callback callback) {
            // The callback is answered exactly once: Allow grants, while Deny or dismissing the
            // dialog refuses. The third argument, false, means the choice is not remembered for
            // the origin.
            new AlertDialog.Builder(CcbWebViewActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar reappears on the first progress update of each load and hides again when
            // progress reaches MAX_PROGRESS.
            if (View.GONE == mProgressBar.getVisibility()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            mProgressBar.setProgress(newProgress);

            if (MAX_PROGRESS == newProgress) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        // These openFileChooser methods override no public API. Older WebView versions looked them
        // up by name, and this one-argument form accepts any file type.
        protected void openFileChooser(ValueCallback uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "文件选择"), FILECHOOSER_RESULTCODE);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier chooser is answered with null first, so
            // that request completes before the new one replaces it.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            boolean result = false;
            uploadMessage = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                        && fileChooserParams.getAcceptTypes().length > 0) {
                    if (TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0]))
                        intent.setType("*/*");
                    else
                        intent.setType(fileChooserParams.getAcceptTypes()[0]);
                } else
                    intent.setType("*/*");
                startActivityForResult(intent, REQUEST_SELECT_FILE);
                result = true;
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                result = false;
            }
            return result;
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (TextUtils.isEmpty(acceptType))
                intent.setType("*/*");
            else
                intent.setType(acceptType);
            startActivityForResult(Intent.createChooser(intent, "文件选择"), FILECHOOSER_RESULTCODE);
        }

        // Same as the two-argument form; the capture hint is ignored.
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                String capture) {
            mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (TextUtils.isEmpty(acceptType))
                intent.setType("*/*");
            else
                intent.setType(acceptType);
            startActivityForResult(Intent.createChooser(intent, "文件选择"), FILECHOOSER_RESULTCODE);
        }
    };

    /**
     * Suffix match against the helper's jump list, case-sensitive. For example, with [".apk"],
     * "x.apk" matches but "x.APK" does not; a null or empty list matches nothing.
     */
    public boolean isUrlHasSystemJumpType(String url) {
        List<String> types = CcbWebViewHelper.getInstance().getJumpList();// 获取跳转类型列表

        if (types == null || types.isEmpty()) {
            return false;
        } else {
            boolean isSystemJump = false;
            for (String type : types) {
                if (url.endsWith(type)) {
                    isSystemJump = true;
                    break;
                }
            }

            return isSystemJump;
        }

    }

    /**
     * Clears private static WebView fields through reflection. Field names differ between platform
     * versions, so any lookup or access failure is only logged and tear-down continues.
     */
    public void releaseAllWebViewCallback() {
        try {
            Field mProviderField = WebView.class.getDeclaredField("mProvider");
            mProviderField.setAccessible(true);
            mProviderField.set(null, this);
            // Before Jelly Bean the field is reached by walking the declared types from
            // mWebViewCore to mBrowserFrame to sConfigCallback; later versions look it up on
            // BrowserFrame directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                field.set(null, null);
            } else {
                Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            }
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }
    }

    /**
     * Methods here run on a WebView background thread. Most pass the page's args and callbacks
     * strings unchanged to the plugin that does the work and replies to the page.
     */
    class CcbBridge {

        /**
         * The plugins are built when the bridge is constructed and keep this activity and the
         * WebView it held at that moment.
         */
        private CcbCachePlugin cachePlugin = new CcbCachePlugin(CcbWebViewActivity.this,
                mCcbWebView);

        private CcbDevicePlugin devicePlugin = new CcbDevicePlugin(CcbWebViewActivity.this,
                mCcbWebView);

        private CcbBridgePlugin bridgePlugin = new CcbBridgePlugin(CcbWebViewActivity.this,
                mCcbWebView);

        /**
         * 1、关闭当前界面
         */
        @JavascriptInterface
        public void closeWindow() {
            finish();
        }

        /**
         * 2、原生屏幕截屏
         * 
         * @param args
         */
        @JavascriptInterface
        public void captureScreen(String args, String callbacks) {
            devicePlugin.captureScreen(args, callbacks);
        }

        /**
         * 3、原生存储缓存数据
         * 
         * @param args
         */
        @JavascriptInterface
        public void setStorage(String args, String callbacks) {
            cachePlugin.setStorage(args, callbacks);
        }

        /**
         * 4、原生读取缓存数据
         * 
         * @param args
         */
        @JavascriptInterface
        public void getStorage(String args, String callbacks) {
            cachePlugin.getStorage(args, callbacks);
        }

        /**
         * 5、原生删除缓存数据
         * 
         * @param args
         */
        @JavascriptInterface
        public void removeStorage(String args, String callbacks) {
            cachePlugin.removeStorage(args, callbacks);
        }

        /**
         * 6、原生条形码扫描
         * 
         * @param args
         */
        @JavascriptInterface
        public void scan(String args, String callbacks) {
            devicePlugin.scan(args, callbacks);
        }

        /**
         * 7、获取登录状态
         * 
         * @param args
         */
        @JavascriptInterface
        public void ccbLogin(String args, String callbacks) {
            bridgePlugin.login(args, callbacks);
        }

        /**
         * 8、获取登陆用户信息和操作用户信息
         * 
         * @param args
         */
        @JavascriptInterface
        public void ccbUserInfo(String args, String callbacks) {
            bridgePlugin.getUserInfo(args, callbacks);
        }

        /**
         * 9、发起Mbs组件请求
         * 
         * @param args
         */
        @JavascriptInterface
        public void ccbSendRequest(String args, String callbacks) {
            bridgePlugin.sendRequest(args, callbacks);
        }

        /**
         * 启动功能
         * 
         * @param args
         * @param callbacks
         */
        @JavascriptInterface
        public void ccbCallCenter(String args, String callbacks) {
            bridgePlugin.startFunction(args, callbacks);
        }

        /**
         * 10 请求公共参数
         */
        @JavascriptInterface
        public void ccbRequestCommonInfo(String args, String callbacks) {
            bridgePlugin.getRequestCommonInfo(args, callbacks);
        }

        /**
         * 显示loading
         */
        @JavascriptInterface
        public void ccbShowLoading() {
            // Shows and hides the shared CcbLoadingDialog singleton, not a dialog owned by this
            // activity.
            CcbLoadingDialog.getInstance().showLoading();
        }

        /**
         * 隐藏Loading
         */
        @JavascriptInterface
        public void ccbDismissLoading() {
            CcbLoadingDialog.getInstance().dismiss();
        }

        /**
         * 11 ba3兼容 获取taskInfo
         * 
         * @param args
         * @param callbacks
         */
        @JavascriptInterface
        public void getTaskIdStr(String args, String callbacks) {
            bridgePlugin.getTaskInfo(args, callbacks);
        }

        /**
         * 清除taskInfo
         * 
         * @param args
         * @param callbacks
         */

        @JavascriptInterface
        public void clearTaskMemory(String args, String callbacks) {
            bridgePlugin.clearTaskInfo(args, callbacks);
        }

        /**
         * 设置调用项目的模块名和功能名称
         * 
         * @param args
         * @param callbacks
         */
        @JavascriptInterface
        public void setActEntry(String args, String callbacks) {
            bridgePlugin.setActEntry(args, callbacks);
        }

        @JavascriptInterface
        public void ccbScan(String jsonArgs, String callbacks) {
            devicePlugin.ccbScan(jsonArgs, callbacks);
        }

        /**
         * 安全键盘
         * 
         * @param args
         */
        @JavascriptInterface
        public void secretfree(String args) {
            // Unlike most bridge calls, this takes no callbacks argument.
            bridgePlugin.secretfree(args);
        }

        /**
         * 安全返回
         * 
         * @param jsonArgs
         */
        @JavascriptInterface
        public void goToBack(String jsonArgs) {
            // Passes H5BackPara so the plugin can write the "action" and "func" keys that
            // onBackPressed reads.
            devicePlugin.goBack(jsonArgs, H5BackPara);
        }
    }

    /**
     * 供本行页面的 JS 启动原生功能页面
     */
    class CallActivity {

        @JavascriptInterface
        public void startCcbActivity(String funId, String businessParam) {
            MbsLogManager.logD("=====================funId=================" +
                    (TextUtils.isEmpty(funId) ? "funId is null" : funId));
            MbsLogManager.logD("=====================businessParam=================" +
                    (TextUtils.isEmpty(businessParam) ? "businessParam is null" : businessParam));
            // The native page opens only if CcbCustomWebView.isBankUrl accepts mPageUrl; the call
            // is otherwise dropped, with only the log lines above.
            if (CcbCustomWebView.isBankUrl(mPageUrl)) {
                CcbWebViewActivity.this.startCcbActivity(funId, businessParam);
            }
        }

    }

    class CallJSObject {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void b2c(String orderInfo) {
            Log.d("CallJSObject.cCBwEBVIEW", "orderInfo = " + orderInfo);
            Log.e("CallJSObject.cCBwEBVIEW", "listener = "
                    + CcbWebViewHelper.getInstance().getCurrentListener());
            MbsLogManager.logD("b2c orderInfo = " + orderInfo);
            // The order info is forwarded with this activity to the helper's current listener;
            // with no listener the call is only logged.
            if (CcbWebViewHelper.getInstance().getCurrentListener() != null)
                CcbWebViewHelper.getInstance().getCurrentListener().b2c(CcbWebViewActivity.this, orderInfo);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void b2cImageChoose(final String orderInfo, final String callBack, final String param) {
            Log.d("CallJSObject.cCBwEBVIEW", "orderInfo = " + orderInfo);
            Log.e("CallJSObject.cCBwEBVIEW", "listener = "
                    + CcbWebViewHelper.getInstance().getCurrentListener());
            MbsLogManager.logD("b2cImageChoose orderInfo = " + orderInfo + "[] callBack = "
                    + callBack);
            // The listener's ImageChoose result decides what happens: an exception shows an error
            // dialog, while success opens the gallery and ignores the result string.
            if (CcbWebViewHelper.getInstance().getCurrentListener() != null)
                CcbWebViewHelper.getInstance().getCurrentListener()
                        .ImageChoose(CcbWebViewActivity.this, orderInfo, new RunUiThreadResultListener<String>(
                                CcbWebViewActivity.this) {
                            @Override
                            public void onResult(String result, Exception e) {
                                if (e != null) {
                                    CcbDialogUtils.showError(e);
                                } else {
                                    try {
                                        CcbCropHelper.getInstance().callGallery(
                                                CcbWebViewActivity.this, new ICcbCropListener() {
                                                    @Override
                                                    public void onChooseFinish(String photoPath) {
                                                        try {
                                                            MbsLogManager.logD("photoPath:('"
                                                                    + photoPath + "')");
                                                            // The chosen photo is re-encoded as JPEG at quality
                                                            // 70 and Base64, then passed with param to the
                                                            // page's callBack. If decoding fails, the exception
                                                            // is caught and the page gets no callback.
                                                            Bitmap bm = BitmapFactory
                                                                    .decodeFile(photoPath);
                                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                            bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                                                            String base64 = android.util.Base64
                                                                    .encodeToString(
                                                                            baos.toByteArray(),
                                                                            android.util.Base64.DEFAULT);
                                                            // 选择回调
                                                            MbsLogManager
                                                                    .logD("javascript:" + callBack
                                                                            + "('" + photoPath
                                                                            + "','" + param + "')");
                                                            load("javascript:"
                                                                    + callBack
                                                                    + "('"
                                                                    + base64
                                                                    + "','" + param + "')");
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        });
        }
    }

    /**
     * Registered through the helper's footerListener field and read once by initViews. It supplies
     * the footer button's text, and its onClick handles taps.
     */
    public interface OnFooterButtonClickListener extends View.OnClickListener {

        public String getButtonText();
    }
}
