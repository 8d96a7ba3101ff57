/*
 * Shows the content of a push message inside an in-app web view, taking the message either from a
 * serialized "data" extra or from a JSON "msg" query parameter on the intent's data URI. Each path
 * ends in getNetData(): messages of type 1 first fetch their HTML body through
 * PushQureyMsgPresenter, which calls back into getPushMsg(), while other types load their address
 * directly. toWeb() then loads either the HTML or the URL. It also stores the title, which is
 * applied only once the page finishes loading. Two progress callbacks drive a shared loading
 * overlay, and image loading is blocked during each page load and released when the page finishes.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.Yypthl30015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl30015ReponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.PushQureyMsgPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IpushQueryView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.web.BaseWebView;
import com.symetor.fintech.app.commons.web.BaseWebViewActivity;
import com.symetor.fintech.app.commons.web.DragFloatActionButton;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.PushBean;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import java.lang.ref.WeakReference;

public class MyPushActivity extends BaseActivity implements IpushQueryView, BaseWebView.OnWebViewprogressChanged {

    protected BaseWebView baseWebView;
    private CommonToolBar mCommonToolBar;
    private DragFloatActionButton backButton;
    private TextView loadingText;
    protected ImageView loadingImg;
    private RelativeLayout loading_layout;
    /**
     * Title waiting to be applied; toWeb() fills it, and onPageFinished() writes it to the toolbar
     * at 100% progress and then empties it, so a later page doesn't reuse it.
     */
    private String webtitle = "";
    private String url = "";
    private PushQureyMsgPresenter pushQureyMsgPresenter;
    /**
     * Message currently shown; each new intent replaces it before getNetData() runs, and
     * getPushMsg() adds the fetched content to it.
     */
    private PushBean mbean;
    private CommonToolBar titleBar;
    private Handler mHandler = new Handler() {};

    /**
     * Hides the loading overlay; it is posted with a 500 ms delay once progress reaches 100 so the
     * overlay stays briefly at "100%".
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loading_layout != null)
                loading_layout.setVisibility(View.GONE);
        }
    };

    private SignContractSJPX03Model signContractSJPX03Model1;

    @Override
    protected void initView() {


        baseWebView = (BaseWebView) findViewById(R.id.mywebview);
        backButton = (DragFloatActionButton) findViewById(R.id.backbtn);//返回按钮
        backButton.setOnClickListener(view -> finish());

        mCommonToolBar = (CommonToolBar) findViewById(R.id.toolbar);

        loadingText = (TextView) findViewById(R.id.loading_text);

        loadingImg = (ImageView) findViewById(R.id.loading_img);

        loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);


        baseWebView.setWebViewClient(new MyWebViewClient());
        baseWebView.setWebChromeClient(new WebChromeClientDemo());
        baseWebView.setOnWebViewprogressChanged(this);

        RequestOptions options = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.mipmap.icon_webview_laoding).apply(options).into(loadingImg);


        // Images stay blocked from the start; onPageFinished() unblocks them, and onPageStarted()
        // blocks them again for each new page.
        baseWebView.getSettings().setBlockNetworkImage(true);

        // setAcceptThirdPartyCookies only exists from API 21, so the check admits only versions
        // above KITKAT (19).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(baseWebView, true);
        }
        titleBar = (CommonToolBar) findViewById(R.id.toolbar);

        // Runs after the web view clients and toolbar are set up, because toWeb() uses titleBar
        // and baseWebView.
        getMsg(getIntent());

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before getMsg(), which reads the extra through getIntent(); without it the old
        // push would be shown again.
        setIntent(intent);
        getMsg(intent);

    }

    private void getMsg(Intent intent) {
        LogUtils.e("rong", "有消息了");
        if (intent != null || intent.getSerializableExtra("type") != null) {
            mbean = (PushBean) getIntent().getSerializableExtra("data");
            if (mbean != null) {
                LogUtils.e("rong", "在线推送" + mbean.toString());
                getNetData();
            }
        }
        // 离线推送的消息，app离线的时候通知栏展示
        if (intent != null && intent.getData() != null && intent.getData().getQueryParameter("msg") != null) {
            String msg = intent.getData().getQueryParameter("msg");
            LogUtils.e("rong", "離線推送" + msg);
            if (!TextUtils.isEmpty(msg)) {
                mbean = JSON.parseObject(msg, PushBean.class);
                getNetData();
            }
        }
    }

    /**
     * Presenter callback for the type 1 request; only the fetched content is copied onto the
     * current bean, which keeps its title and type, and then it is displayed.
     */
    @Override
    public void getPushMsg(Yyphtl30015ReponseBean s61MsgPushModeDo) {
        if (mbean != null && s61MsgPushModeDo != null) {
            mbean.setContent(s61MsgPushModeDo.getS61MsgPushModeDo().getContent());
            toWeb(mbean);
        }
    }

    private void getNetData() {
        // Type 1 needs a round trip: its body is fetched by msgId and shown later through
        // getPushMsg(), while any other type goes straight to toWeb(), which loads getAddr().
        if (mbean != null && mbean.getMsgType() == 1) { //图文
            pushQureyMsgPresenter = new PushQureyMsgPresenter(this);
            Yypthl30015RequestBean requestBean = new Yypthl30015RequestBean();
            requestBean.setId(mbean.getMsgId());
            pushQureyMsgPresenter.getPushMsg(requestBean);
        } else { //网页
            if (mbean != null)
                toWeb(mbean);
        }
    }


    private class MyHandler extends Handler {
        private final WeakReference<BaseWebViewActivity> mActivty;

        public MyHandler(BaseWebViewActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseWebViewActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        break;
                }
            }
        }
    }


    public void setToolBarTitle(String title) {
        webtitle = title;
    }

    private void toWeb(PushBean bean) {
        // 设置标题
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleText(bean.getMsgTitle());

        if (StringUtil.isNotEmpty(bean.getMsgTitle(), true)) {
            setToolBarTitle(bean.getMsgTitle());
        }


        // 设置内容
        if (bean.getMsgType() == 1) {
            // The fetched content is an HTML string, not a URL; a null base URL means relative
            // links in it have no origin to resolve against.
            baseWebView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
        } else {
            baseWebView.loadUrl(bean.getAddr());
        }
    }

    /**
     * Restyles the toolbar for web content (18 size, black), where the left icon closes the screen
     * and the back icon goes through onBackPressed().
     */
    private void setWebViewTitle(String title) {
        mCommonToolBar.setTitleText(title, 18, getResources().getColor(R.color.black));
        mCommonToolBar.setIsWebView(true);
        mCommonToolBar.setOnLeftIconClickListener(view -> finish());
        mCommonToolBar.setOnBackIconClickListener(view -> onBackPressed());
    }

    /**
     * Progress callback from BaseWebView, handled the same way as
     * WebChromeClientDemo.onProgressChanged(): any value below 100 shows the overlay again, and
     * exactly 100 schedules runnable.
     */
    @Override
    public void setOnWebViewprogressChanged(int loadingPercent) {
        loadingText.setText(loadingPercent + "%");

        if (loadingPercent == 100) {
            if (this != null && mHandler != null) {
                mHandler.postDelayed(runnable, 500);
            }
        } else {
            loading_layout.setVisibility(View.VISIBLE);
        }
    }

    public class WebChromeClientDemo extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        /**
         * Updates the shared overlay; for example 40 shows "40%" and keeps the overlay visible,
         * while 100 hides it after 500 ms.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            loadingText.setText(newProgress + "%");

            if (newProgress == 100) {
                if (this != null && mHandler != null) {
                    mHandler.postDelayed(runnable, 500);
                }
            } else {
                loading_layout.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }


        /**
         * Asks the user through YesOrNoDialog and passes their answer to the callback with retain
         * set to false, so the site is asked again next time.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // 地理位置
            new YesOrNoDialog(mActivity, "地理位置", origin + " 请求获取您的位置信息", (requestCode, isPositive) -> callback.invoke(origin, isPositive, false)).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


    public class MyWebViewClient extends WebViewClient {

        /**
         * Request-based variant: URLs without an http prefix, such as "tel:123", go to the system
         * through an ACTION_VIEW intent and return true so the web view doesn't try them. A failed
         * launch is only logged. http(s) URLs are loaded in this view explicitly.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogUtils.e("URL", "shouldOverrideUrlLoading>7.0: " + url);

            Uri uri1 = request.getUrl();
            if (!url.startsWith("http") && !url.startsWith("https")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("webView", e.getMessage());
                }
                return true;
            } else {
                view.loadUrl(uri1.toString());
            }
            return false;
        }

        /**
         * String variant for older platforms: http(s) URLs are loaded explicitly, and the decision
         * is left to the default WebViewClient result; other schemes get no special handling here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);

            if ((url.startsWith("http") || url.startsWith("https"))) {
                view.loadUrl(uri.toString());
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            baseWebView.getSettings().setBlockNetworkImage(true);
        }

        /**
         * Runs when any page finishes, so images are re-enabled here; the title is applied only
         * when progress is 100, which skips intermediate finishes.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            baseWebView.getSettings().setBlockNetworkImage(false);
            if (baseWebView.getProgress() == 100) {
                setWebViewTitle(webtitle);
                webtitle = "";
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书错误时不继续加载
            sslErrorHandler.cancel();
        }
    }


}
