/*
 * Hosts a BaseWebView page and connects it to native features. The URL comes from the intent
 * extras or from router injection. A DefaultJavascriptInterface registered as "android" passes the
 * page's requests back through listener callbacks on this activity. Native results (location, face
 * verification, payment, return from another app) go back into the page by calling named
 * JavaScript functions: below SDK 18 through loadUrl with a javascript: URL, otherwise through
 * evaluateJavascript. onActivityResult hands every result to several helpers before its own
 * request codes, and authorizationSuccessful starts the action tied to each granted permission
 * code.
 */
package com.symetor.fintech.app.productions.sdga.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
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
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.ApkInstallUtil;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.base.widget.imagview.DragCircleImageView;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.PaymentBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsConvoyFaceVerifyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAppsConvoyFaceVerifyQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.utils.Base64ToBitmapUtil;
import com.symetor.fintech.app.commons.utils.BitmapToBase64Util;
import com.symetor.fintech.app.commons.ga.utils.SHA256;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.commons.web.BaseWebView;
import com.symetor.fintech.app.commons.web.BuildConfig;
import com.symetor.fintech.app.commons.web.WebCameraHelper;
import com.symetor.fintech.app.commons.web.WebDownloadHelper;
import com.symetor.fintech.app.commons.web.WebScanActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;
import com.symetor.fintech.commons.map.amap.PositioningUtils;
import com.symetor.fintech.router_annotation.JXRouterParam;
import com.symetor.framework.bluenet.util.AppUtils;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.bean.ImageItem;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses can override myShouldOverrideUrlLoading and startPhoneService, which do nothing here,
 * and setWebChromeClient to install a different WebViewClient.
 */
public abstract class HnBaseWebViewActivity extends BaseActivity
        implements BaseWebView.OnWebViewprogressChanged, DefaultJavascriptInterface.OnPhoneNumberListener, DefaultJavascriptInterface.OnIsXCXJumpListener, DefaultJavascriptInterface.OnIsCardListener, PositioningUtils.OnListener, DefaultJavascriptInterface.onGetToolBarTitleListener, IFaceVerificationView, DefaultJavascriptInterface.SaveImgBase64Listener, IAppsConvoyFaceVerifyQueryView {

    /**
     * Created in initView and exposed to page scripts; it also receives every activity result and
     * runs doRecord once permission code 1004 is granted.
     */
    protected DefaultJavascriptInterface anInterface;
    protected BaseWebView baseWebView;
    protected ImageView loadingImg;
    private CommonToolBar mCommonToolBar;
    /**
     * Pending page upload callback, answered by request codes 5, 100 and 101; on cancel it gets
     * null and is cleared so the same callback is not answered twice.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * Request codes matched in onActivityResult: 100 reads a PictureSelector multi-selection, 101
     * reads a single returned URI.
     */
    public static final int FILECHOOSER_RESULTCODE = 100;
    public static final int FILECHOOSER_RESULTCODE1 = 101;
    private TextView loadingText;
    private RelativeLayout loading_layout;
    private WebDownloadHelper mHelper;
    private String phoneNumber;
    private DragCircleImageView backButton;
    /**
     * Both flags are set just before control leaves for another app; onResume fires the matching
     * page callback once and resets the flag.
     */
    private boolean isXCXJump = false;
    private boolean isToAlipays = false;
    /**
     * Set by the page: empty means use the stored user's name and ID, or a "^"-separated name and
     * ID pair; read when permission code 2001 is granted.
     */
    private String isCard = "";
    /**
     * "1" makes faceAuthSuccess send the face-image parameter string instead of the trace-id one.
     */
    private String isWithBase64 = "";
    /**
     * Base64 image from the page, decoded and written to a file when permission code 2004 is
     * granted.
     */
    private String base64Img = "";
    /**
     * Compared with 18 throughout to choose between loadUrl and evaluateJavascript for page
     * callbacks.
     */
    final int version = Build.VERSION.SDK_INT;
    /**
     * Title pushed by the page; onPageFinished applies it once loading reaches 100 and then clears
     * it, and setTitleVisble may fill a default.
     */
    private String webtitle = "";

    /**
     * Filled by the router injection in initView or by the "url" extra, and loaded into the web
     * view.
     */
    @JXRouterParam
    protected String url = "";
    /**
     * Created lazily at permission code 2002 and unbound after its first result, so each grant
     * yields one location report.
     */
    PositioningUtils mPositioningUtils;
    private String paramsNew = "";
    /**
     * Read first in faceAuthSuccess for name, ID number, ID card fields, trace id and face image,
     * with bean as the fallback for name and ID number.
     */
    private SignContractSJPX03Model signContractSJPX03Model1;
    /**
     * Snapshot of the stored user info taken in initView; supplies fallbacks and the phone,
     * account id and login state used in face flows.
     */
    private UserInfoResponseBean bean;

    /**
     * Built with this activity as its view, so query results arrive at the
     * appsConvoyFaceVerifyQuery methods below.
     */
    AppsConvoyFaceVerifyQueryPresenter mAppsConvoyFaceVerifyQueryPresenter;
    /**
     * Overwrites url only when a "url" extra is present; otherwise the field keeps its default or
     * injected value.
     */
    public void loadExtra(Object object) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getString("url") != null) {
            url = bundle.getString("url");

        }
    }


    /**
     * Runs loadExtra and router injection before loadUrl, so the page loaded is whatever url they
     * leave. It then wires the bridge, clients, listeners and EventBus.
     */
    @Override
    protected void initView() {
        loadExtra(this);
        CCBRouter.getInstance().inject(this);
        LogUtils.e("BaseWebView--URL::" + url);

        bean = MemoryData.getInstance().getUserInfo();

        baseWebView = (BaseWebView) this.findViewById(R.id.mywebview);
        baseWebView.loadUrl(this.url);
        backButton = this.findViewById(R.id.backbtn);
        backButton.setOnClickListener(v -> HnBaseWebViewActivity.this.finish());
        mCommonToolBar = (CommonToolBar) findViewById(R.id.toolbar);
        // Despite its name, this installs MyWebViewClient, which handles URL schemes, titles,
        // image blocking and SSL errors.
        setWebChromeClient();
        loadingText = findViewById(R.id.loading_text);
        loadingImg = findViewById(R.id.loading_img);
        loading_layout = findViewById(R.id.loading_layout);
        anInterface = new DefaultJavascriptInterface(this, baseWebView);
        // Page scripts reach the bridge under the global name "android"; the listener setters
        // below route its calls back into this activity.
        baseWebView.addJavascriptInterface(anInterface, "android");

        mAppsConvoyFaceVerifyQueryPresenter = new AppsConvoyFaceVerifyQueryPresenter(this);

        // Handles file choosers, load progress and geolocation prompts for the page.
        baseWebView.setWebChromeClient(new WebChromeClientDemo());

        anInterface.setOnPhoneNumber(this);
        anInterface.setOnIsXCXJump(this);
        anInterface.setOnIsCardListener(this);
        anInterface.setOnSaveImgBase64Listener(this);
        anInterface.setOnGetToolBarTitleListener(this);
        baseWebView.setOnWebViewprogressChanged(this);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Registration is what makes MessageEventBus receive PaymentBean posts; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        // Network images stay blocked until onPageFinished unblocks them; onPageStarted blocks
        // them again for each new page.
        baseWebView.getSettings().setBlockNetworkImage(true);
        mHelper = WebDownloadHelper.getInstance(this);
        // Downloads are handed to the system through WebDownloadHelper instead of being loaded
        // inside the web view.
        baseWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            mHelper.downloadBySystem(this, url, contentDisposition, mimetype);
        });
        // The platform call only exists above KITKAT, hence the guard; it lets pages in this web
        // view set and read third-party cookies.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(baseWebView, true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isXCXJump) {
            if (version < 18) {
                baseWebView.loadUrl("javascript:MiniProgramCallBack(\"跳转小程序回调\")");
            } else {
                baseWebView.evaluateJavascript("javascript:MiniProgramCallBack(\"跳转小程序回调\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
            isXCXJump = false;
        } else if (isToAlipays) {
            if (version < 18) {
                baseWebView.loadUrl("javascript:alipaysCallBack()");
            } else {
                baseWebView.evaluateJavascript("javascript:alipaysCallBack()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
            isToAlipays = false;
        }
    }

    @Override
    public void setIsXCXJump(boolean isXCX) {
        isXCXJump = isXCX;
    }

    @Override
    public void setIsCard(String isCards, String isWithBase64) {
        isCard = isCards;
        this.isWithBase64 = isWithBase64;
    }

    @Override
    public void result(LocationInfoBean mLocationInfoBean) {
        double latitude = mLocationInfoBean.getLatitude();
        double longt = mLocationInfoBean.getLongitude();

        String loca = JSON.toJSONString(mLocationInfoBean);
        JSONObject jsonObject = JSON.parseObject(loca);
        jsonObject.put("location", "(" + longt + "," + latitude + ")");
        LogUtils.e("location", mLocationInfoBean.getLocationType() + "定位Type");
        LogUtils.e("location", "(" + longt + "," + latitude + ")" + "定位Type");
        LogUtils.e("location", mLocationInfoBean.getLocationJson() + "定位Type");
        LogUtils.e("location", jsonObject.toJSONString() + "定位Type");
        // A zero value on either coordinate is treated as a failed fix and reported as
        // getGpsMsgFail instead of the JSON.
        if (latitude != 0 && longt != 0) {
            if (version < 18) {
                baseWebView.loadUrl("javascript:getGpsMsg('" + jsonObject.toJSONString() + "')");
            } else {
                baseWebView.evaluateJavascript("javascript:getGpsMsg('" + jsonObject.toJSONString() + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        } else {
            if (version < 18) {
                baseWebView.loadUrl("javascript:getGpsMsg('getGpsMsgFail')");
            } else {
                baseWebView.evaluateJavascript("javascript:getGpsMsg('getGpsMsgFail')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
        // Unbinds after any result, success or failure, so a fresh PositioningUtils start is
        // needed for the next fix.
        mPositioningUtils.unbindService();

    }

    @Override
    public void setToolBarTitle(String title) {
        webtitle = title;
    }

    /**
     * Shows the title at size 18 in black. The left icon always finishes the activity, while the
     * back icon steps back through web history and finishes only when none is left.
     */
    private void setWebViewTitle(String title) {
        mCommonToolBar.setTitleText(title, 18, this.getResources().getColor(R.color.black));
        mCommonToolBar.setIsWebView(true);
        mCommonToolBar.setOnLeftIconClickListener(view -> {
            HnBaseWebViewActivity.this.finish();
        });
        mCommonToolBar.setOnBackIconClickListener(new CommonToolBar.OnBackIconClickListener() {
            @Override
            public void onItemClick(View v) {
                if (HnBaseWebViewActivity.this.baseWebView.canGoBack()) {
                    HnBaseWebViewActivity.this.baseWebView.goBack();
                } else {
                    HnBaseWebViewActivity.this.finish();
                }

            }
        });
    }

    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean result) {

    }

    @Override
    public void onFaceVerificationFail(int requestCode) {
        if (requestCode == 1) {
            showToast("人脸验证失败");
            LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
            if (version < 18) {
                baseWebView.loadUrl("javascript:LiveFaceFailResult(\"人脸验证失败\")");
            } else {
                baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(\"人脸验证失败\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
    }

    @Override
    public void setBase64Img(String img) {
        base64Img = img;
    }

    @Override
    public void appsConvoyFaceVerifyQueryHttpSuccess(AppsConvoyFaceVerifyQueryResponse data) {
        if ("0".equals(data.getCode())) {
            faceAuthSuccess();
        } else {
            LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
            if (version < 18) {
                baseWebView.loadUrl("javascript:LiveFaceFailResult(\"人脸验证失败\")");
            } else {
                baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(\"人脸验证失败\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
    }

    /**
     * Builds an ampersand-joined parameter string for LiveFaceResult. Each field is taken from
     * signContractSJPX03Model1 when non-null; name and ID number fall back to bean and the others
     * to empty.
     */
    private void faceAuthSuccess() {
        String userName;
        String cardNo;
        if (signContractSJPX03Model1.getCst_Nm() == null) {
            userName = bean.getName();
        } else {
            userName = signContractSJPX03Model1.getCst_Nm();
        }
        if (signContractSJPX03Model1.getCrdt_No() == null) {
            cardNo = bean.getIdcard();
        } else {
            cardNo = signContractSJPX03Model1.getCrdt_No();
        }
        String address = "";
        if (signContractSJPX03Model1.getIDCardAddress() == null) {
            address = "";
        } else {
            address = signContractSJPX03Model1.getIDCardAddress();
        }
        String zu = "";
        if (signContractSJPX03Model1.getIDCardNation() == null) {
            zu = "";
        } else {
            // The nation value gets a suffix appended before it is URL-encoded below; a null value
            // stays empty and gains no suffix.
            zu = signContractSJPX03Model1.getIDCardNation() + "族";
        }
        String br = "";
        if (signContractSJPX03Model1.getIDCardBirthday() == null) {
            br = "";
        } else {
            br = signContractSJPX03Model1.getIDCardBirthday();
        }
        String sex = "";
        if (signContractSJPX03Model1.getIDCardSex() == null) {
            sex = "";
        } else {
            sex = signContractSJPX03Model1.getIDCardSex();
        }
        String mUserName = "";
        // Only the name and nation are URL-encoded as UTF-8; card number, address, sex and
        // birthday go in raw.
        try {
            mUserName = URLEncoder.encode(userName == null ? "" : userName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String mZu = "";
        try {
            mZu = URLEncoder.encode(zu == null ? "" : zu, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Default string, ending with trace_id and carrying no image.
        String params = "&username=" + mUserName +
                "&cardNo=" + cardNo +
                "&phone=" + bean.getPhone() +
                "&userid=" + bean.getLoginAccountId() +
                "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value() +
                "&userNation=" + mZu +
                "&userAdress=" + address +
                "&userSex=" + sex +
                "&userBirthday=" + br +
                "&trace_id=" + signContractSJPX03Model1.getSYS_EVT_TRACE_ID();
        // With isWithBase64 "1" and a non-empty trace id, the trace_id entry is replaced by
        // faceBase64 as a JPEG data URL. The stored image is turned into a bitmap and back to
        // base64 for this. An empty trace id falls back to params.
        if ("1".equals(isWithBase64)) {
            if (!TextUtils.isEmpty(signContractSJPX03Model1.getSYS_EVT_TRACE_ID())) {
                paramsNew = "";
                paramsNew = "&username=" + mUserName +
                        "&cardNo=" + cardNo +
                        "&phone=" + bean.getPhone() +
                        "&userid=" + bean.getLoginAccountId() +
                        "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value() +
                        "&userNation=" + mZu +
                        "&userAdress=" + address +
                        "&userSex=" + sex +
                        "&userBirthday=" + br +
                        "&faceBase64=data:image/jpeg;base64," + BitmapToBase64Util.bitmapToBase64(Base64ToBitmapUtil.getInstance().Base64Tobitmap(signContractSJPX03Model1.getBase64_Ecrp_Txn_Inf(), 100));
            } else {
                paramsNew = params;
            }
        } else {
            paramsNew = params;
        }
        LogUtils.e("params:", "1".equals(isWithBase64) ? paramsNew : params);
        if (version < 18) {
            // The chosen string is placed inside double quotes in the script, so it is passed to
            // LiveFaceResult as one string argument.
            baseWebView.loadUrl("javascript:LiveFaceResult(\"" + ("1".equals(isWithBase64) ? paramsNew : params) + "\")");
        } else {
            baseWebView.evaluateJavascript("javascript:LiveFaceResult(\"" + ("1".equals(isWithBase64) ? paramsNew : params) + "\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    @Override
    public void appsConvoyFaceVerifyQueryHttpFailure() {
        LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
        if (version < 18) {
            baseWebView.loadUrl("javascript:LiveFaceFailResult(\"人脸验证失败\")");
        } else {
            baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(\"人脸验证失败\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    /**
     * Hook consulted for any URL the scheme rules in MyWebViewClient do not match; returning false
     * lets normal handling continue.
     */
    public boolean myShouldOverrideUrlLoading(String url) {

        return false;
    }

    /**
     * The two openFileChooser overloads are not overrides and hand a single-URI callback to
     * WebCameraHelper. onShowFileChooser hands it the URI-array callback, and both paths open
     * WebCameraHelper's options.
     */
    class WebChromeClientDemo extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
            WebCameraHelper.getInstance().showOptions(HnBaseWebViewActivity.this);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
            WebCameraHelper.getInstance().showOptions(HnBaseWebViewActivity.this);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            WebCameraHelper.getInstance().mUploadCallbackAboveL = uploadMsg;
            WebCameraHelper.getInstance().showOptions(HnBaseWebViewActivity.this);
            // Returning true tells the web view that the app will answer the callback later.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            loadingText.setText(newProgress + "%");
            if (newProgress == 100) {
                if (HnBaseWebViewActivity.this != null && mHandler != null) {
                    mHandler.postDelayed(runnable, 500);
                }
            } else {
                loading_layout.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            new YesOrNoDialog(mActivity, "地理位置", origin + " 请求获取您的位置信息", (requestCode, isPositive) -> callback.invoke(origin, isPositive, false)).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    /**
     * Handles navigation: known app schemes are opened outside the web view, other URLs may be
     * reloaded in place, and SSL errors pass only for one pinned certificate.
     */
    public class MyWebViewClient extends WebViewClient {

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.e("URL", "shouldOverrideUrlLoading>7.0: " + HnBaseWebViewActivity.this.url);
            String url = request.getUrl().toString();
            boolean isHaja = this.shouldOverrideUrlLoading(url);
            if (isHaja) {
                return true;
            } else {
                if (HnBaseWebViewActivity.this.baseWebView != null) {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                        HnBaseWebViewActivity.this.baseWebView.loadUrl(url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);

            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean b = this.shouldOverrideUrlLoading(url);
            if (b) {
                return true;
            } else {
                if (HnBaseWebViewActivity.this.baseWebView != null) {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    if (!TextUtils.isEmpty(url) && hitTestResult == null) {
                        HnBaseWebViewActivity.this.baseWebView.loadUrl(url);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        /**
         * Every recognised scheme returns true even when the target app is missing, so the web
         * view never tries to load such a URL itself. Unmatched URLs go to
         * myShouldOverrideUrlLoading.
         */
        public boolean shouldOverrideUrlLoading(String url) {
            boolean b = false;
            if (url.startsWith("alipays://platformapi")) {
                // The VIEW intent is started and isToAlipays set only if the package check passes;
                // otherwise only a toast is shown.
                if (ApkInstallUtil.getInstance().isMobile_spExist(HnBaseWebViewActivity.this, "com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    HnBaseWebViewActivity.this.startActivity(intent);
                    HnBaseWebViewActivity.this.isToAlipays = true;
                } else {
                    showToast("未安装支付宝客户端");
                }
                b = true;
            } else if (url.startsWith("baidumap://") || url.startsWith("amapuri://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Map links open in a new task; a failure to start, such as no matching app,
                    // is only logged.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    HnBaseWebViewActivity.this.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("webView", e.getMessage());
                }
                b = true;
            } else if (url.startsWith(WebView.SCHEME_TEL)) {
                // tel: links are delegated to startPhoneService, which does nothing unless a
                // subclass overrides it.
                HnBaseWebViewActivity.this.startPhoneService(url);
                b = true;
            } else if (url.startsWith("ccbapp://main")) {
                // When the package check fails this branch does nothing visible but still claims
                // the URL.
                if (ApkInstallUtil.getInstance().isMobile_spExist(HnBaseWebViewActivity.this, "com.chinamworld.main")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    HnBaseWebViewActivity.this.startActivity(intent);
                }
                b = true;
            } else if (url.startsWith("weixin://")) {
                if (ApkInstallUtil.getInstance().isMobile_spExist(HnBaseWebViewActivity.this, "com.tencent.mm")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    HnBaseWebViewActivity.this.startActivity(intent);
                } else {
                    showToast("未安装微信客户端");
                }
                b = true;
            } else {
                b = HnBaseWebViewActivity.this.myShouldOverrideUrlLoading(url);
            }

            return b;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Re-blocks network images for each new page, paired with the unblock in
            // onPageFinished.
            baseWebView.getSettings().setBlockNetworkImage(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setTitleVisble(url);

            baseWebView.getSettings().setBlockNetworkImage(false);
            if (baseWebView.getProgress() == 100) {
                setWebViewTitle(webtitle);
                webtitle = "";
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only the pinned certificate may pass despite these errors
            SslCertificate certificate = error.getCertificate();
            if ((error.getPrimaryError() == SslError.SSL_DATE_INVALID
                    || error.getPrimaryError() == SslError.SSL_EXPIRED
                    || error.getPrimaryError() == SslError.SSL_INVALID
                    || error.getPrimaryError() == SslError.SSL_UNTRUSTED)
                    && certificate != null && chkMySSLCNCert(certificate)) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }


        // Compares the certificate's SHA-256 fingerprint with the pinned one
        private boolean chkMySSLCNCert(SslCertificate ssl) {
            // 32 bytes, the length of a SHA-256 digest, so Arrays.equals can compare it byte for
            // byte with the computed digest.
            byte[] MySSLCNSHA256 = new byte[]{0x63, 0x71, (byte) 0xa7, 0x4c, 0x2c, 0x4e, 0x79, (byte) 0x84, (byte) 0xcd, 0x4f, 0x6f, 0x5, 0x10, 0x7a, 0x53, (byte) 0xe8, (byte) 0x8d, (byte) 0xf4, 0x64, (byte) 0xfc, 0x41, (byte) 0x8b, (byte) 0xc7, (byte) 0x98, (byte) 0x92, (byte) 0xb4, 0x4c, (byte) 0xb2, 0x59, 0x5, 0x3c, (byte) 0x8b};

            // saveState exposes the DER certificate under "x509-certificate"; when it is absent
            // the check returns false.
            Bundle bd = SslCertificate.saveState(ssl);
            byte[] rawcert = bd.getByteArray("x509-certificate");
            if (rawcert != null) {

                try {
                    CertificateFactory cf = CertificateFactory
                            .getInstance("X.509");
                    Certificate cert;
                    cert = cf
                            .generateCertificate(new ByteArrayInputStream(
                                    rawcert));
                    // The digest covers the whole encoded certificate, not just its public key;
                    // any parse or digest exception leaves the result false.
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    byte[] der = md.digest(cert.getEncoded());

                    if (Arrays.equals(der, MySSLCNSHA256)) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
            return false;
        }


    }

    /**
     * Overridable point where the WebViewClient is installed; initView calls it after the web view
     * is found.
     */
    protected void setWebChromeClient() {
        baseWebView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Receives tel: URLs from MyWebViewClient; subclasses supply the behaviour.
     */
    protected void startPhoneService(String url) {

    }


    /**
     * True when the URL contains either of two fixed host strings; the DEBUG branch and the
     * release branch test the same strings.
     */
    private boolean isFixYibaoLink(String webUrl) {
        return BuildConfig.DEBUG ? webUrl.contains("http://203.0.113.46:9880") || webUrl.contains("https://fuwu-test.nhsa.gov.cn") : webUrl.contains("http://203.0.113.46:9880") || webUrl.contains("https://fuwu-test.nhsa.gov.cn");
    }

    /**
     * The toolbar is shown only for those hosts, with a default title when the page set none; on
     * all other pages it is hidden.
     */
    private void setTitleVisble(String webUrl) {
        if (isFixYibaoLink(webUrl)) {
            if (TextUtils.isEmpty(webtitle))
                webtitle = "医保电子凭证";
            mCommonToolBar.setVisibility(View.VISIBLE);
        } else mCommonToolBar.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        baseWebView.onFileChooserResult(requestCode, resultCode, data);
        anInterface.onActivityInterfaceResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // Code 5 takes the first item of "extra_result_items" and passes its file URI;
                // null data or an empty list answers nothing.
                ArrayList<ImageItem> images = data == null ? null : (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (uploadMessage != null && images != null && !images.isEmpty()) {
                    final String  path = images.get(0).path;
                    File old = new File(path);
                    Uri imageUri = Uri.fromFile(old);
                    uploadMessage.onReceiveValue(new Uri[]{imageUri});
                }
                break;
            case FILECHOOSER_RESULTCODE:
                if (uploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        if (resultCode == RESULT_OK) {
                            // Each selected item is passed to the callback as its own
                            // single-element array.
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            for (LocalMedia localMedia : selectList) {
                                File old = new File(localMedia.getPath());
                                Uri imageUri = Uri.fromFile(old);
                                uploadMessage.onReceiveValue(new Uri[]{imageUri});
                            }
                        }
                    } else {

                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
                break;
            case FILECHOOSER_RESULTCODE1:
                if (uploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri imageUri = data.getData();
                            LogUtils.e("imageUri:::" + imageUri);
                            // With no URI in the intent, this falls back to the compressed path of
                            // the first PictureSelector item.
                            if (imageUri == null) {
                                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                                if (result != null) {
                                    LocalMedia media = result.get(0);
                                    File old = new File(media.getCompressPath());
                                    imageUri = Uri.fromFile(old);
                                }
                            }
                            uploadMessage.onReceiveValue(new Uri[]{imageUri});
                        } else {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                    } else {

                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
                break;
            // Payment result: the "result" extra goes to paymentCallback inside single quotes;
            // null data skips the callback.
            case 10010:
                Log.e("long", "basewebview:" + baseWebView.getUrl());
                if (data == null) {
                    break;
                }
                String result = data.getStringExtra("result");
                if (version < 18) {
                    baseWebView.loadUrl("javascript:paymentCallback('" + result + "')");
                } else {
                    baseWebView.evaluateJavascript("javascript:paymentCallback('" + result + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && baseWebView.canGoBack()) {
            baseWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending hide runnable so it cannot run after the views are gone; the web
        // view is destroyed before super.onDestroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (baseWebView != null) {
            baseWebView.destroy();
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().removeStickyEvent(this);
        if (mHelper != null) {
            try {
                // Helper cleanup errors are swallowed so they cannot interrupt destruction.
                mHelper.onDestroy();
                mHelper = null;
            } catch (Exception e) {

            }
        }


    }

    /**
     * Runs the action tied to each granted permission code: 503 camera options, 1001 scan screen,
     * 1004 recording, 2000 dial dialog, 2001 face flow, 2002 location and 2004 image save.
     */
    protected void authorizationSuccessful(final int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        switch (permissionsrequestCode) {
            case 503:
                WebCameraHelper.getInstance().showOptions(this);
                break;
            case 1001:
                startActivityForResult(WebScanActivity.class, 1001);
                break;
            case 1004:
                anInterface.doRecord();
                break;
            case 2000:
                YesOrNoDialog dialog = new YesOrNoDialog(mActivity, "拨打电话", phoneNumber, (requestCode, isPositive) -> {
                    if (isPositive) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        // The dial intent is started only if CALL_PHONE is also granted at that
                        // moment; otherwise confirming does nothing.
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            HnBaseWebViewActivity.this.startActivity(intent);
                        }
                    }
                });

                dialog.show();
                break;
            case 2001:
                if (TextUtils.isEmpty(isCard)) {
                    faceTypeFour("", "");
                } else if ("1".equals(isCard)) {
                    String packageName = AppUtils.getPackageName(this);
                    if (!TextUtils.isEmpty(packageName)) {
                        if (packageName.contains("hebei")) {
                        }
                    }
                } else {
                    if (isCard.contains("^")) {
                        // Splitting with limit -1 keeps trailing empties, so "A^" gives name "A"
                        // and an empty ID that faceTypeFour replaces from bean.
                        String[] card = isCard.split("\\^", -1);
                        faceTypeFour(card[0], card[1]);
                    } else {
                        faceTypeFour("", "");
                    }

                }
                break;
            case 2002:
                if (mPositioningUtils == null) mPositioningUtils = new PositioningUtils(this, this);
                mPositioningUtils.start();
                break;
            case 2004:

                Bitmap bitmap = null;
                if (base64Img == null || base64Img.equals("")) {
                    showToast("数据错误");
                    break;
                }
                try {
                    // Strips tabs and line breaks, and treats anything after the first comma as
                    // the payload. For example "data:image/jpeg;base64,QUJD" decodes "QUJD".
                    base64Img = base64Img.replaceAll("[\\t\\n\\r]", "");
                    if (base64Img.contains(",")) {
                        byte[] bytes = Base64.decode(base64Img.split(",")[1], Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        byte[] bytes = Base64.decode(base64Img, Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file name is the current time in milliseconds, so each save normally creates
                // a new file.
                File file = new File("/sdcard/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // The media scan broadcast lets gallery apps see the file; the toast appears
                    // only when compression succeeds, and a null bitmap writes nothing.
                    if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        out.flush();
                        out.close();
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        showToast("保存成功");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    private void faceFailure(String... msg) {
        showToast("人脸验证失败");
        LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1" + msg.toString());
        if (version < 18) {
            baseWebView.loadUrl("javascript:LiveFaceFailResult(\"" + msg.toString() + "\")");
        } else {
            baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(\"" + msg.toString() + "\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    /**
     * Blank name or ID arguments are replaced by the stored user's. Only when the package name
     * contains "hebei" does it act. A logged-in user who is not authenticated and has account type
     * "10" is sent to the activity mapped as "chujiAuthActivity". A user who is not logged in is
     * asked to log in first.
     */
    private void faceTypeFour(String isCards, String isIdCard) {

        String name = isCards;
        String idNumber = isIdCard;
        if ("".equals(name)) {
            name = bean.getName();
        }
        if ("".equals(idNumber)) {
            idNumber =bean.getIdcard();
        }

        String packageName = AppUtils.getPackageName(this);
        if (!TextUtils.isEmpty(packageName)) {
            if (packageName.contains("hebei")) {
                UserInfoResponseBean userInfoResponseBean = MemoryData.getInstance().getUserInfo();
                if (UserInfoUtil.isLogin()) {
                    if (!userInfoResponseBean.isAuth()) {
                        if ("10".equals(userInfoResponseBean.getAcctType())) {
                            startActivity((Class) ActivityMapData.getInstance().get("chujiAuthActivity"));
                        }
                    }
                } else {
                    YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(mActivity, "温馨提示", "未登录，请先登录", 1, (requestCode, isPositive) -> {
                        if (isPositive) {
                            startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
                        }
                    });
                    yesOrNoDialog.show();
                }
                return;
            }
        }



    }

    @Override
    public void setOnWebViewprogressChanged(int newProgress) {
        loadingText.setText(newProgress + "%");
        if (newProgress == 100) {
            if (HnBaseWebViewActivity.this != null && mHandler != null) {
                mHandler.postDelayed(runnable, 500);
            }
        } else {
            loading_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity; it carries the delayed
     * overlay hide.
     */
    private Handler mHandler = new Handler();
    /**
     * Hides the loading overlay, and skips this if the layout has not been found yet.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loading_layout != null) {
                loading_layout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Runs on the main thread because it touches the web view. It hashes the PaymentBean value
     * with a fixed suffix appended and passes the hash to MedicalInsurancePayCallBack in double
     * quotes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(PaymentBean bean) {
        String extraData = bean.getPsw();
        String psw = SHA256.getSHA256(extraData + "yun_nan_medical_insurance");
        if (version < 18) {
            baseWebView.loadUrl("javascript:MedicalInsurancePayCallBack(\"" + psw + "\")");
        } else {
            baseWebView.evaluateJavascript("javascript:MedicalInsurancePayCallBack(\"" + psw + "\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }
}
