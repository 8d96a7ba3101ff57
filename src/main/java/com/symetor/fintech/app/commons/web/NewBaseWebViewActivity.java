/*
 * Hosts a web page in a WebView and bridges it to native features. The page calls the "android"
 * JavaScript interface, whose listener callbacks store a phone number, card mode, base64 flag,
 * title, image path and mini-program flag in this activity. When a permission is granted,
 * authorizationSuccessful picks an action by request code: dialing, a face identity check,
 * location, voice, or saving a picture. Each result goes back to the page by running a named
 * JavaScript function. Face checks go through AuthenController and then either a face verification
 * presenter or a verify-query presenter, and their callbacks build a query-style parameter string
 * for LiveFaceResult or report LiveFaceFailResult. File chooser requests keep the page's callback
 * in uploadMessage until onActivityResult answers it, and initView must run first because it
 * creates the WebView, the interface and the presenter that the other members use.
 */
package com.symetor.fintech.app.commons.web;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.auth.MySignContractSJPX03Model;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.ApkInstallUtil;
import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.base.widget.imagview.DragCircleImageView;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsConvoyFaceVerifyQueryRequest;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PaymentBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsConvoyFaceVerifyQueryResponse;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsConvoyFaceVerifyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsFaceVerificationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAppsConvoyFaceVerifyQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.utils.Base64ToBitmapUtil;
import com.symetor.fintech.app.commons.utils.BitmapToBase64Util;
import com.symetor.fintech.app.commons.ga.utils.SHA256;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;
import com.symetor.fintech.commons.map.baidu.PositioningUtils;
import com.symetor.framework.bluenet.util.AppUtils;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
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
 * Webview的基类
 */
public abstract class NewBaseWebViewActivity extends BaseActivity implements BaseWebView.OnWebViewprogressChanged,
        NewDefaultJavascriptInterface.OnPhoneNumberListener,
        NewDefaultJavascriptInterface.OnIsXCXJumpListener,
        NewDefaultJavascriptInterface.OnIsCardListener,
        PositioningUtils.OnListener,
        NewDefaultJavascriptInterface.onGetToolBarTitleListener,
        IFaceVerificationView,
        NewDefaultJavascriptInterface.ImagePath,
        IAppsConvoyFaceVerifyQueryView {
    /**
     * Created in initView; every result for the page, whether a script call or a load, goes
     * through this view, so it must not be used before initView has run.
     */
    protected BaseWebView baseWebView;
    protected CommonToolBar mCommonToolBar;
    private DragCircleImageView backButton;
    /**
     * Bridge object registered under the name "android"; besides setting the listeners below, it
     * also receives every activity result and does the voice and picture-saving work once those
     * permissions are granted.
     */
    private NewDefaultJavascriptInterface anInterface;
    protected TextView loadingText;
    protected ImageView loadingImg;
    protected RelativeLayout loading_layout;
    /**
     * Set by the page through setIsXCXJump and consumed by the next onResume, which calls
     * MiniProgramCallBack once and clears it, so the callback fires only on the first resume after
     * the jump.
     */
    private boolean isXCXJump = false;//是否跳转小程序
    private boolean isToAlipays = false;//是否跳转支付宝
    /**
     * Card mode chosen by the page and read when permission 2001 is granted: empty runs the type 4
     * check with stored user data, "1" runs the type 1 check, and any other value containing "^"
     * supplies a name and an ID number for the type 4 check.
     */
    private String isCard = "";
    /**
     * When this equals "1", the face result string sent to the page also carries a faceBase64 data
     * URI; any other value, including the empty default, sends the shorter string.
     */
    private String isWithBase64 = "";
    /**
     * Shared by all three face success paths and rebuilt from scratch each time, so no value from
     * an earlier check can leak into a later result.
     */
    private String paramsNew = "";
    private String phoneNumber;
    /**
     * SDK level captured when the activity is constructed; each call into the page runs the script
     * through loadUrl with a javascript: URL below 18 and through evaluateJavascript otherwise,
     * and evaluateJavascript's return value is only logged.
     */
    final int version = Build.VERSION.SDK_INT;
    /**
     * Core identity model from the last successful AuthenController check.
     * onFaceVerificationSuccess and faceAuthSuccess read it, so it has to be assigned in
     * identifySuccess before either server callback arrives.
     */
    private SignContractSJPX03Model signContractSJPX03Model1;
    /**
     * Second element returned by the type 4 check; its random code and id must match the
     * Comm_Auth_Fields and Card_no echoed in the server response, or the verification counts as
     * failed.
     */
    private MySignContractSJPX03Model mySignContractSJPX03Model1;
    /**
     * User info snapshot taken once in initView; it supplies the phone and account id in every
     * result, plus fallbacks for name and ID number when the identity model lacks them.
     */
    private UserInfoResponseBean bean;
    /**
     * Title supplied by the page; it is shown only when a page finishes at 100 percent, then reset
     * to "", so a following page that sets no title gets an empty toolbar title.
     */
    private String webtitle = "";
    /**
     * Stored by the page and used only when permission 10004 is granted, at which point the
     * interface saves the picture at this path.
     */
    private String imagePath = "";

    /**
     * Request code for the gallery picker opened from the chooser's first option; its result may
     * carry several media, each sent to uploadMessage.
     */
    public static final int FILECHOOSER_RESULTCODE = 100;
    /**
     * Request code for the system content chooser opened from the second option; its result is
     * read from the intent data URI first.
     */
    public static final int FILECHOOSER_RESULTCODE1 = 101;
    /**
     * The page's pending file-upload callback, set when the user picks a chooser option and
     * answered in onActivityResult; the cancel branches also null it so a later result cannot
     * answer it twice.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * 下载的helper
     */
    private WebDownloadHelper mHelper;

    /**
     * Used only to post the delayed hide of the loading overlay; onDestroy clears its queue so the
     * runnable cannot run after the activity is gone.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Hides the loading overlay; the null check covers a post that runs when the layout was never
     * found.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (loading_layout != null) {
                loading_layout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getLayout() {
        // This layout has to contain every id that initView looks up: mywebview, backbtn, toolbar,
        // loading_text, loading_img and loading_layout.
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras holding the page address under "url"; if it has
        // no extras, getExtras() returns null and this line throws.
        String url = getIntent().getExtras().getString("url");
        LogUtils.e("BaseWebView--URL::" + url);
        bean = MemoryData.getInstance().getUserInfo();
        baseWebView = (BaseWebView) findViewById(R.id.mywebview);
        baseWebView.loadUrl(url);
        backButton = (DragCircleImageView) findViewById(R.id.backbtn);
        // The floating back button closes the whole activity and ignores the page's history,
        // unlike the hardware back key handled in onKeyDown.
        backButton.setOnClickListener(view -> finish());

        //加载中文字
        mCommonToolBar = (CommonToolBar) findViewById(R.id.toolbar);
        loadingText = (TextView) findViewById(R.id.loading_text);
        loadingImg = (ImageView) findViewById(R.id.loading_img);
        loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);
        // MyWebViewClient routes every navigation and answers certificate errors, while
        // WebChromeClientDemo handles file choosing, progress and geolocation prompts.
        baseWebView.setWebViewClient(new NewBaseWebViewActivity.MyWebViewClient());
        anInterface = new NewDefaultJavascriptInterface(this, baseWebView);
        // Page scripts reach this bridge as window.android, so the name must match what the pages
        // call.
        baseWebView.addJavascriptInterface(anInterface, "android");
        baseWebView.setWebChromeClient(new NewBaseWebViewActivity.WebChromeClientDemo());
        // This activity registers itself for each bridge callback so that values the page sends
        // land in the fields above before the related permission result or lifecycle event reads
        // them.
        anInterface.setOnPhoneNumber(this);
        anInterface.setOnIsXCXJump(this);
        anInterface.setOnIsCardListener(this);
        anInterface.setOnGetToolBarTitleListener(this);
        // Lets page scripts open windows by themselves, for example window.open calls made without
        // a user tap.
        baseWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持多窗口打开WebView
        anInterface.setImagePath(this);
        baseWebView.setOnWebViewprogressChanged(this);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Loads the loading animation resource into the overlay image, caching the decoded
        // resource on disk.
        Glide.with(this).load(R.mipmap.icon_webview_laoding).apply(options).into(loadingImg);
        EventBus.getDefault().register(this);
        //初始化下载的辅助类
        mHelper = WebDownloadHelper.getInstance(this);
        //设置下载监听
        mHelper.setDownloadListener(new WebDownloadHelper.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long soFarSize, long totalSize) {
            }

            @Override
            public void onFinish(String fileFullPath, long totalSize) {
                NewBaseWebViewActivity.this.showToast(fileFullPath);
            }

            @Override
            public void onFailed() {
            }
        });
        // Every download the WebView reports goes to the system downloader with its URL, content
        // disposition and mime type; the user agent and content length are not passed on.
        baseWebView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            mHelper.downloadBySystem(NewBaseWebViewActivity.this, url1, contentDisposition, mimetype);
        });

        //开启cookie相互访问
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//版本19以上这个方法是true接收false不接收
            CookieManager.getInstance().setAcceptThirdPartyCookies(baseWebView, true);
        }
        // Created last, but the type 1 "hebei" flow relies on it in its success callback, which
        // can only run after a permission grant and so after initView.
        mAppsConvoyFaceVerifyQueryPresenter = new AppsConvoyFaceVerifyQueryPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only one callback fires per resume: if both flags were set, MiniProgramCallBack runs now
        // and alipaysCallBack waits for the next resume.
        if (isXCXJump) {
            if (version < 18) {
                baseWebView.loadUrl("javascript:MiniProgramCallBack(" + "\"" + "跳转小程序回调" + "\"" + ")");
            } else {
                baseWebView.evaluateJavascript("javascript:MiniProgramCallBack(" + "\"" + "跳转小程序回调" + "\"" + ")", new ValueCallback<String>() {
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
        this.isXCXJump = isXCX;
    }


    @Override
    public void setIsCard(String card, String isWithBase64) {
        this.isCard = card;
        this.isWithBase64 = isWithBase64;
    }

    @Override
    public void setImagePath(String path) {
        this.imagePath = path;
    }

    @Override
    public void result(LocationInfoBean location) {
        // Converts the location bean to a JSON object and adds a "location" field shaped as
        // "(lng,lat)"; for example, latitude 39.9 and longitude 116.4 give "(116.4,39.9)".
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        String loca = JSON.toJSONString(location);
        JSONObject jsonObject = JSON.parseObject(loca);
        jsonObject.put("location", "(" + lng + "," + lat + ")");
        LogUtils.e("location", location.getLocationType() + "定位Type");
        LogUtils.e("location", "(" + lng + "," + lat + ")" + "定位Type");
        LogUtils.e("location", location.getLocationJson() + "定位Type");
        LogUtils.e("location", jsonObject.toJSONString() + "定位Type");
        // A coordinate exactly equal to 0 is treated as a failed fix, and the page then receives
        // the string 'getGpsMsgFail' instead of the JSON.
        if (lat == 0 || lng == 0) {
            if (version < 18) {
                baseWebView.loadUrl("javascript:getGpsMsg(" + "'" + "getGpsMsgFail" + "'" + ")");
            } else {
                baseWebView.evaluateJavascript("javascript:getGpsMsg(" + "'" + "getGpsMsgFail" + "'" + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        } else {
            if (version < 18) {
                // The JSON text is wrapped in single quotes, so getGpsMsg receives it as a string
                // and has to parse it itself.
                baseWebView.loadUrl("javascript:getGpsMsg(" + "'" + jsonObject.toJSONString() + "'" + ")");
            } else {
                baseWebView.evaluateJavascript("javascript:getGpsMsg(" + "'" + jsonObject.toJSONString() + "'" + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
        // The service is unbound after every result; the next grant of 2002 calls start() on the
        // same instance rather than creating a new one.
        mPositioningUtils.unbindService();
    }

    @Override
    public void setToolBarTitle(String title) {
        // The title is only stored here; it reaches the toolbar when onPageFinished sees progress
        // at 100.
        this.webtitle = title;

    }

    /**
     * 专门用来设置Webview的toolbar
     *
     * @param title
     */
    private void setWebViewTitle(String title) {
        // Sets an 18-size black title in web mode; the left icon closes the activity, while the
        // back icon goes through onBackPressed.
        mCommonToolBar.setTitleText(title, 18, getResources().getColor(R.color.black));
        mCommonToolBar.setIsWebView(true);
        mCommonToolBar.setOnLeftIconClickListener(v -> finish());
        mCommonToolBar.setOnBackIconClickListener(v -> onBackPressed());
    }


    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean result) {
        // Request code 1 is the one faceTypeFour passes to its presenter, so only that flow is
        // handled here; other codes are ignored.
        if (requestCode == 1) {
            if (result != null && !TextUtils.isEmpty(result.getCode()) && result.getCode().equals("0")) {
                // Even with code "0", the server's echoed auth field and card number must match
                // the random code and id from the local check; any mismatch fails the whole check.
                if (!mySignContractSJPX03Model1.getRandomCode().equals(result.getComm_Auth_Fields()) || !mySignContractSJPX03Model1.getId().equals(result.getCard_no())) {
                    showToast("人脸验证失败");
                    LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
                    if (version < 18) {
                        baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")");
                    } else {
                        baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtils.e("result-js->", value);
                            }
                        });
                    }
                    return;
                }
                String userName;
                // The name and ID number fall back to the stored user info when the identity model
                // lacks them, while address, nation, birthday and sex fall back to "". Nation gets
                // the suffix "族", so an input of "汉" becomes "汉族".
                if (signContractSJPX03Model1.getCst_Nm() == null) {
                    userName = bean.getName();
                } else {
                    userName = signContractSJPX03Model1.getCst_Nm();
                }
                String cardNo;
                if (signContractSJPX03Model1.getCrdt_No() == null) {
                    cardNo = bean.getIdcard();
                } else {
                    cardNo = signContractSJPX03Model1.getCrdt_No();
                }
                String address;
                if (signContractSJPX03Model1.getIDCardAddress() == null) {
                    address = "";
                } else {
                    address = signContractSJPX03Model1.getIDCardAddress();
                }
                String zu;
                if (signContractSJPX03Model1.getIDCardNation() == null) {
                    zu = "";
                } else {
                    zu = signContractSJPX03Model1.getIDCardNation() + "族";
                }
                String br;
                if (signContractSJPX03Model1.getIDCardBirthday() == null) {
                    br = "";
                } else {
                    br = signContractSJPX03Model1.getIDCardBirthday();
                }
                String sex;
                if (signContractSJPX03Model1.getIDCardSex() == null) {
                    sex = "";
                } else {
                    sex = signContractSJPX03Model1.getIDCardSex();
                }
                String mUserName = "";
                String mZu = "";
                try {
                    if (userName == null) {
                        userName = "";
                    }
                    // Only the name and nation are URL-encoded as UTF-8; the card number, address,
                    // sex and birthday are inserted as they are.
                    mUserName = URLEncoder.encode(userName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                try {
                    if (zu == null) {
                        zu = "";
                    }
                    mZu = URLEncoder.encode(zu, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Produces a string such as
                // "&username=..&cardNo=..&phone=..&userid=..&token=..&userNation=..&userAdress=..&userSex=..&userBirthday=..",
                // with the token read through the router path "/GASPD/getToken".
                String params = "&username=" + mUserName + "&cardNo=" + cardNo + "&phone=" + bean.getPhone() + "&userid=" +
                        bean.getLoginAccountId() + "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value()
                        + "&userNation=" + mZu + "&userAdress=" + address +
                        "&userSex=" + sex + "&userBirthday=" + br;
                if ("1".equals(isWithBase64)) {
                    paramsNew = "";
                    // Decodes the model's Base64_Ecrp_Txn_Inf into a bitmap (the helper is passed
                    // 100), encodes it back to Base64, and appends it after the prefix
                    // "data:image/jpeg;base64,".
                    paramsNew = "&username=" + mUserName + "&cardNo=" + cardNo + "&phone=" + bean.getPhone() + "&userid=" +
                            bean.getLoginAccountId() + "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value()
                            + "&userNation=" + mZu + "&userAdress=" + address +
                            "&userSex=" + sex + "&userBirthday=" + br
                            + "&faceBase64=" + "data:image/jpeg;base64,"
                            + BitmapToBase64Util.bitmapToBase64(Base64ToBitmapUtil.getInstance().Base64Tobitmap(signContractSJPX03Model1.getBase64_Ecrp_Txn_Inf(), 100));
                }
                String s = "1".equals(isWithBase64) ? paramsNew : params;
                LogUtils.e("params:", s);
                if (version < 18) {
                    // The whole parameter string is passed to LiveFaceResult as one double-quoted
                    // string argument.
                    baseWebView.loadUrl("javascript:LiveFaceResult(" + "\"" + s + "\"" + ")");
                } else {
                    baseWebView.evaluateJavascript("javascript:LiveFaceResult(" + "\"" + s + "\"" + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
            } else {
                showToast("人脸验证失败");
                LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
                if (version < 18) {
                    baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")");
                } else {
                    baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onFaceVerificationFail(int requestCode) {
        // Like the success handler, this reacts only to request code 1, showing a toast and
        // telling the page that the face check failed.
        if (requestCode == 1) {
            showToast("人脸验证失败");
            LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
            if (version < 18) {
                baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")");
            } else {
                baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the WebView's and the bridge's own handlers first; the switch below
        // then answers the page's upload callback for the chooser request codes.
        baseWebView.onFileChooserResult(requestCode, resultCode, data);
        anInterface.onActivityInterfaceResult(requestCode, resultCode, data);
        Uri imageUri;
        File old;
        switch (requestCode) {
            case 5:
                if (data != null) {
                    // For request code 5, the ImagePicker result list is read from
                    // "extra_result_items", and only the first item's path is turned into a file
                    // Uri.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String path = images.get(0).path;
                    old = new File(path);
                    imageUri = Uri.fromFile(old);
                    uploadMessage.onReceiveValue(new Uri[]{imageUri});
                }
                break;
            case FILECHOOSER_RESULTCODE: {
                if (null != uploadMessage) {
                    if (resultCode == RESULT_OK) {
                        if (resultCode == RESULT_OK) {
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            // One onReceiveValue call is made per selected media; the gallery is
                            // opened in single-selection mode, so this loop normally sends a
                            // single Uri.
                            for (LocalMedia media : selectList) {
                                old = new File(media.getPath());
                                imageUri = Uri.fromFile(old);
                                uploadMessage.onReceiveValue(new Uri[]{imageUri});
                            }
                        }
                    } else {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            }
            break;
            case FILECHOOSER_RESULTCODE1: {
                if (null != uploadMessage) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            // The data URI from the system chooser is preferred; when it is null,
                            // the first PictureSelector result's compressed file path is used
                            // instead.
                            imageUri = data.getData();
                            LogUtils.e("imageUri:::" + imageUri);
                            if (imageUri == null) {
                                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                                if (result != null) {
                                    LocalMedia media = result.get(0);
                                    old = new File(media.getCompressPath());
                                    imageUri = Uri.fromFile(old);
                                }
                            }
                            uploadMessage.onReceiveValue(new Uri[]{imageUri});
                        } else {
                            // A cancelled or empty result still answers the page with null, so the
                            // page's file input stops waiting, and the callback is then dropped.
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                    } else {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; the activity handles the key itself only when
        // there is no page left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && baseWebView.canGoBack()) {
            baseWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending hide posts are removed and the WebView is destroyed before super.onDestroy, so
        // no delayed work or page callback touches a torn-down view.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (baseWebView != null) {
            baseWebView.destroy();
        }
        super.onDestroy();
        // Unregistering pairs with the register call in initView and is guarded so that a second
        // destroy path does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().removeStickyEvent(this);
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // Dispatches on the request code whose permissions were just granted; each branch uses
        // values the page stored earlier through the bridge.
        switch (permissionsrequestCode) {
            case 2000:
                // Code 2000 shows a confirm dialog with the stored phone number; the left choice
                // opens the dialer with a tel: URI, and only when CALL_PHONE is granted.
                new YesOrNoDialog(mActivity, "拨打电话", phoneNumber, (requestCode, isLeft) -> {
                    if (isLeft) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }

                }).show();
                break;
            case 2001:
                // Card mode examples: "" runs type 4 with stored data; "1" runs type 1; "A^B" runs
                // type 4 with name "A" and ID "B"; "A^" splits with limit -1 to "A" and "", so the
                // ID falls back to stored data; a value without "^" also uses stored data.
                if (TextUtils.isEmpty(isCard)) {
                    faceTypeFour("", "");
                } else {
                    if ("1".equals(isCard)) {
                        String packageName = AppUtils.getPackageName(this);
                        // Builds whose package name contains "hebei" store the model and check it
                        // on the server; the result comes back in
                        // appsConvoyFaceVerifyQueryHttpSuccess or
                        // appsConvoyFaceVerifyQueryHttpFailure.
                        if (!TextUtils.isEmpty(packageName) && packageName.contains("hebei")) {
                            AuthenController.getController().authenFromTypes(1, getApplication(), this, "",
                                    "", "", "", "", MemoryData.getInstance().getUserInfo().getPhone(), "", new AuthenCallBack<SignContractSJPX03Model>() {
                                        @Override
                                        public void identifySuccess(SignContractSJPX03Model[] t) {
                                            /**
                                             * 获取人脸核查出来的核心信息
                                             */
                                            signContractSJPX03Model1 = t[0];
                                            // The query carries the model's auth field,
                                            // SYS_EVT_TRACE_ID, ID number and name;
                                            // faceAuthSuccess later reads the same stored model.
                                            mAppsConvoyFaceVerifyQueryPresenter.validation(new AppsConvoyFaceVerifyQueryRequest(signContractSJPX03Model1.getComm_Auth_Fields(),
                                                    signContractSJPX03Model1.SYS_EVT_TRACE_ID, signContractSJPX03Model1.getCrdt_No(), signContractSJPX03Model1.getCst_Nm()));

                                        }

                                        @Override
                                        public void identifyFail(String... errMsg) {
                                            faceFailure(errMsg);
                                        }

                                        @Override
                                        public void identifyCancle() {

                                        }
                                    });

                        } else {
                            // Other builds run the type 1 check titled "在线身份核查" and build the
                            // page's result straight from the returned model, with no server
                            // query.
                            AuthenController.getController().authenFromTypes(1, getApplication(), this, "在线身份核查", "",
                                    "", "", "", MemoryData.getInstance().getUserInfo().getPhone(), "", new AuthenCallBack<SignContractSJPX03Model>() {
                                        @Override
                                        public void identifySuccess(SignContractSJPX03Model... signContractSJPX03Model) {
                                            String userName = signContractSJPX03Model[0].getCst_Nm();
                                            String address;
                                            if (signContractSJPX03Model[0].getIDCardAddress() == null) {
                                                address = "";
                                            } else {
                                                address = signContractSJPX03Model[0].getIDCardAddress();
                                            }
                                            String zu;
                                            if (signContractSJPX03Model[0].getIDCardNation() == null) {
                                                zu = "";
                                            } else {
                                                zu = signContractSJPX03Model[0].getIDCardNation() + "族";
                                            }
                                            String br;
                                            if (signContractSJPX03Model[0].getIDCardBirthday() == null) {
                                                br = "";
                                            } else {
                                                br = signContractSJPX03Model[0].getIDCardBirthday();
                                            }
                                            String sex;
                                            if (signContractSJPX03Model[0].getIDCardSex() == null) {
                                                sex = "";
                                            } else {
                                                sex = signContractSJPX03Model[0].getIDCardSex();
                                            }
                                            // Unlike the other success paths, this one has no
                                            // fallback to the stored user info for the ID number
                                            // or the name, which becomes "" before encoding when
                                            // missing.
                                            String cardNo = signContractSJPX03Model[0].getCrdt_No();
                                            String mUserName = "";
                                            String mZu = "";
                                            try {
                                                if (userName == null) {
                                                    userName = "";
                                                }
                                                mUserName = URLEncoder.encode(userName, "utf-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                if (zu == null) {
                                                    zu = "";
                                                }
                                                mZu = URLEncoder.encode(zu, "utf-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            String params = "&username=" + mUserName + "&cardNo=" + cardNo + "&phone=" + bean.getPhone() + "&userid=" +
                                                    bean.getLoginAccountId() + "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value()
                                                    + "&userNation=" + zu + "&userAdress=" + address + "&userSex=" + sex + "&userBirthday=" + br;
                                            if ("1".equals(isWithBase64)) {
                                                paramsNew = "";
                                                paramsNew = "&username=" + mUserName + "&cardNo=" + cardNo + "&phone=" + bean.getPhone() + "&userid=" +
                                                        bean.getLoginAccountId() + "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value()
                                                        + "&userNation=" + mZu + "&userAdress=" + address +
                                                        "&userSex=" + sex + "&userBirthday=" + br
                                                        + "&faceBase64=" + "data:image/jpeg;base64,"
                                                        + BitmapToBase64Util.bitmapToBase64(Base64ToBitmapUtil.getInstance().Base64Tobitmap(signContractSJPX03Model[0].getBase64_Ecrp_Txn_Inf(), 100));
                                            }
                                            String s = "1".equals(isWithBase64) ? paramsNew : params;
                                            LogUtils.e("params:", s);
                                            if (version < 18) {
                                                baseWebView.loadUrl("javascript:LiveFaceResult(" + "\"" + s + "\"" + ")");
                                            } else {
                                                baseWebView.evaluateJavascript("javascript:LiveFaceResult(" + "\"" + s + "\"" + ")", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {
                                                        LogUtils.e("result-js->", value);
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void identifyFail(String... errMsg) {
                                            faceFailure(errMsg);
                                        }

                                        @Override
                                        public void identifyCancle() {

                                        }
                                    });
                        }
                    } else {
                        if (isCard.contains("^")) {
                            String[] strings = isCard.split("\\^", -1);
                            // Only the first two parts of the split are used; a value such as
                            // "A^B^C" ignores "C".
                            faceTypeFour(strings[0], strings[1]);
                        } else {
                            faceTypeFour("", "");
                        }
                    }
                }
                break;
            case 2002:
                // Code 2002 creates the positioning helper on the first grant and calls start() on
                // later ones; each fix arrives in result, which unbinds again.
                if (mPositioningUtils == null) {
                    mPositioningUtils = new PositioningUtils(this, this);
                } else {
                    mPositioningUtils.start();
                }
                break;
            case 2003://权限解除
                // Codes 2003 and 10004 hand the work back to the bridge: voice input, or saving
                // the picture at the path stored through setImagePath.
                anInterface.appStartVoice();
                break;
            case 10004://权限解除
                anInterface.savePictureTolocation(imagePath);
                break;
        }
    }

    /**
     * Shared failure path for both type 1 variants: it shows a toast and sends errMsg.toString()
     * to LiveFaceFailResult inside double quotes.
     */
    private void faceFailure(String... errMsg) {
        showToast("人脸验证失败");
        LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1" + errMsg.toString());
        if (version < 18) {
            baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + errMsg.toString() + "\"" + ")");
        } else {
            baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + errMsg.toString() + "\"" + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    private void faceTypeFour(String name, String idCard) {
        // An empty name or ID is replaced with the stored user's value; null is not replaced,
        // because only an exact "" matches.
        if ("".equals(name)) {
            name = bean.getName();
        }
        if ("".equals(idCard)) {
            idCard = bean.getIdcard();
        }
        AuthenController.getController().authenFromTypes(4, getApplication(), this, "", name, idCard, "", "", bean.getPhone(), "", new AuthenCallBack<SignContractSJPX03Model>() {
            @Override
            public void identifySuccess(SignContractSJPX03Model[] t) {
                // Success expects at least two models: t[0] is kept as the identity model, and
                // t[1] is cast to MySignContractSJPX03Model for its id and random code.
                MySignContractSJPX03Model mySignContractSJPX03Model = (MySignContractSJPX03Model) t[1];
                mySignContractSJPX03Model1 = mySignContractSJPX03Model;
                signContractSJPX03Model1 = t[0];
                // The request carries the local id, the random code, the encrypted result from
                // t[0], and the fixed flag "0"; presenter code 1 routes the answer to the
                // requestCode 1 branch of onFaceVerificationSuccess or onFaceVerificationFail.
                AppsFaceVertificationRequestBean requestBean = new AppsFaceVertificationRequestBean(mySignContractSJPX03Model.getId(), mySignContractSJPX03Model.getRandomCode(), t[0].getEnc_Rslt_Info(), "0");
                AppsFaceVerificationPresenter presenter = new AppsFaceVerificationPresenter(NewBaseWebViewActivity.this);
                presenter.faceVerification(1, requestBean);
            }

            @Override
            public void identifyFail(String... errMsg) {
                showToast("人脸验证失败");
                LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1" + errMsg.toString());
                if (version < 18) {
                    // The failure callback sends errMsg[1] to the page, so it relies on
                    // AuthenController passing at least two messages.
                    baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + errMsg[1] + "\"" + ")");
                } else {
                    baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + errMsg[1] + "\"" + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
            }

            @Override
            public void identifyCancle() {

            }
        });
    }

    @Override
    public void setOnWebViewprogressChanged(int progress) {
        // Shows the percentage, for example "45%". At 100 the overlay hides after 500 ms, and any
        // lower value shows it again, so a new load brings it back.
        loadingText.setText(progress + "%");
        if (progress == 100) {
            if (this != null) {
                if (mHandler != null) {
                    mHandler.postDelayed(runnable, 500);
                }
            }
        } else {
            loading_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the activity through a weak reference so that queued messages do not keep it alive; a
     * message with what 0 dismisses the loading dialog if the activity still exists.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<NewBaseWebViewActivity> mActivty;

        public MyHandler(NewBaseWebViewActivity activity) {
            mActivty = new WeakReference<NewBaseWebViewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewBaseWebViewActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                if (msg.what == 0) {
                    activity.onHttpLoadingDialogDismiss();
                }
            }
        }
    }

    @Override
    public void setPhoneNumber(String phone) {
        // Stored for the 2000 permission branch, which shows this number in the dial confirmation.
        this.phoneNumber = phone;
    }

    /**
     * Created lazily on the first grant of 2002 and reused afterwards.
     */
    PositioningUtils mPositioningUtils;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(PaymentBean bean) {
        String extraData = bean.getPsw();
        String psw = SHA256.getSHA256(extraData + "PAYMENT_SALT_PLACEHOLDER");
        if (version < 18) {
            baseWebView.loadUrl("javascript:MedicalInsurancePayCallBack(" + "\"" + psw + "\"" + ")");
        } else {
            baseWebView.evaluateJavascript("javascript:MedicalInsurancePayCallBack(" + "\"" + psw + "\"" + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    class WebChromeClientDemo extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            DisplayMetrics dis = ScreenUtils.getDisplayMetrics(NewBaseWebViewActivity.this);
            // Density is truncated to an int, so 2.75 becomes 2 and the crop focus box is 590 by
            // 826 pixels, while the output size stays 295 by 413.
            int xt = (int) dis.density;
            Dialog chooser = DialogFactory.getItemsDialog(NewBaseWebViewActivity.this, "选择图片", new ArrayList<String>() {
                {
                    add("拍照");
                    add("相册");
                }
            }, 1, (requestCode, position, item) -> {
                // The first option, "拍照", sets up the crop options and then opens a single-select
                // gallery with a camera entry and compression under code 100; the second, "相册",
                // opens the system chooser for any file type under code 101.
                switch (position) {
                    case 0:
                        // A callback left over from an earlier chooser is dropped without being
                        // answered before the new one is stored.
                        if (uploadMessage != null) {
                            uploadMessage = null;
                        }
                        uploadMessage = filePathCallback;
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        // 设置图片加载器
                        imagePicker.setImageLoader(new GlideImageLoader());
                        // 显示拍照按钮
                        imagePicker.setShowCamera(true);

                        /***设置裁剪***/
                        // 允许裁剪（单選才有效）
                        imagePicker.setCrop(true);
                        //是否按矩形区域保存
                        imagePicker.setSaveRectangle(true);
                        // 选中数量限制
                        imagePicker.setSelectLimit(1);
                        //多图选择
                        imagePicker.setMultiMode(false);
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
                        imagePicker.setFocusWidth(295 * xt);   //焦点框的宽度
                        imagePicker.setFocusHeight(413 * xt);//焦点框的高度
                        imagePicker.setOutPutX(295);
                        imagePicker.setOutPutY(413);
                        imagePicker.setCropCacheFolder(anInterface.getImageCacheDir(NewBaseWebViewActivity.this, "llbt_disk_cache"));

                        PictureSelector.create(NewBaseWebViewActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)
                                .imageFormat(".JPEG")
                                .isZoomAnim(true)
                                .enableCrop(false)
                                .compress(true)
                                .previewEggs(true)
                                .forResult(FILECHOOSER_RESULTCODE);
                        break;
                    case 1:
                        if (uploadMessage != null) {
                            uploadMessage = null;
                        }
                        uploadMessage = filePathCallback;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        startActivityForResult(Intent.createChooser(i, "请选择图片："), FILECHOOSER_RESULTCODE1);
                        break;
                    default:
                        break;
                }
            });
            // Closing the dialog without a choice answers the page with no file, as a cancelled picker does.
            chooser.setOnCancelListener(dialog -> filePathCallback.onReceiveValue(null));
            chooser.show();
            // Returning true tells the WebView that this activity will deliver the chosen files
            // through filePathCallback.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            loadingText.setText(progress + "%");
            if (progress == 100) {
                if (this != null) {
                    if (mHandler != null) {
                        mHandler.postDelayed(runnable, 500);
                    }
                }
            } else {
                loading_layout.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The user's choice is passed to the callback with retain set to false, so the grant
            // lasts only for this request and the page asks again next time.
            new YesOrNoDialog(mActivity, "地理位置", origin + " 请求获取您的位置信息", (requestCode, isPositive) -> callback.invoke(origin, isPositive, false)).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }


    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogUtils.e("URL", "shouldOverrideUrlLoading>7.0: " + url);
            Uri uri = request.getUrl();
            if (url.startsWith("alipays://platformapi")) {
                if (ApkInstallUtil.getInstance().isMobile_spExist(NewBaseWebViewActivity.this, "com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    // Set only after the app has been started, so onResume calls alipaysCallBack
                    // when the user comes back from it.
                    isToAlipays = true;
                } else {
                    showToast("未安装支付宝客户端");
                }
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(uri.toString());
                return true;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    // A scheme that no installed app can open throws here; the error is only
                    // logged, and the page stays where it was.
                    LogUtils.e("webView", e.getMessage());
                }

                return true;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse((url));
            if (url.startsWith("alipays://platformapi")) {
                if (ApkInstallUtil.getInstance().isMobile_spExist(NewBaseWebViewActivity.this, "com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                    isToAlipays = true;
                } else {
                    showToast("未安装支付宝客户端");
                }

                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(uri.toString());
                return true;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e("webView", e.getMessage());
                }
                return true;
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title is applied only when loading has reached 100 at finish, then cleared so
            // that a later page does not reuse it.
            if (baseWebView.getProgress() == 100) {
                setWebViewTitle(webtitle);
                webtitle = "";
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only four error kinds are considered: date invalid, expired, invalid and untrusted.
            // For those, the load proceeds only when the server certificate matches the pinned
            // fingerprint.
            if (error.getPrimaryError() == android.net.http.SslError.SSL_DATE_INVALID || error.getPrimaryError() == android.net.http.SslError.SSL_EXPIRED || error.getPrimaryError() == android.net.http.SslError.SSL_INVALID || error.getPrimaryError() == android.net.http.SslError.SSL_UNTRUSTED) {
                if (chkMySSLCNCert(error.getCertificate()))
                    handler.proceed();
            }
        }

        private boolean chkMySSLCNCert(SslCertificate sslCert) {
            //固定证书的SHA-256指纹
            final byte[] MySSLCNSHA256 = new byte[]{(byte) 0x63, (byte) 0x71, (byte) 0xA7, (byte) 0x4C, (byte) 0x2C, (byte) 0x4E, (byte) 0x79, (byte) 0x84, (byte) 0xCD, (byte) 0x4F, (byte) 0x6F, (byte) 0x05, (byte) 0x10, (byte) 0x7A, (byte) 0x53, (byte) 0xE8, (byte) 0x8D, (byte) 0xF4, (byte) 0x64, (byte) 0xFC, (byte) 0x41, (byte) 0x8B, (byte) 0xC7, (byte) 0x98, (byte) 0x92, (byte) 0xB4, (byte) 0x4C, (byte) 0xB2, (byte) 0x59, (byte) 0x05, (byte) 0x3C, (byte) 0x8B};
            // The DER bytes come from the certificate's saved-state bundle under
            // "x509-certificate"; they are parsed as X.509, and the SHA-256 of the encoding must
            // equal the 32-byte array exactly. Missing bytes or any exception yield false.
            byte[] b = sslCert.saveState(sslCert).getByteArray("x509-certificate");
            if (b != null) {
                CertificateFactory cf;
                try {
                    cf = CertificateFactory.getInstance("X.509");
                    Certificate ca = cf.generateCertificate(new ByteArrayInputStream((b)));

                    byte[] dd = MessageDigest.getInstance("SHA-256").digest(ca.getEncoded());
                    if (Arrays.equals(dd, MySSLCNSHA256))
                        return true;
                } catch (Exception ignored) {
                }
            }
            return false;
        }
    }

    /**
     * 人脸核查结果查询回调
     *
     * @param bean
     */
    @Override
    public void appsConvoyFaceVerifyQueryHttpSuccess(AppsConvoyFaceVerifyQueryResponse bean) {
        // A response code of "0" means the server accepted the type 1 "hebei" check; any other
        // code tells the page it failed, without a toast.
        if ("0".equals(bean.getCode())) {
            faceAuthSuccess();
        } else {
            LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
            if (version < 18) {
                baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")");
            } else {
                baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
    }

    /**
     * 人脸核查成功，准备返回H5报文
     */
    private void faceAuthSuccess() {
        // Builds the same fields and fallbacks as onFaceVerificationSuccess, but appends
        // "&trace_id=" with the model's SYS_EVT_TRACE_ID to the plain string.
        String userName;
        if (signContractSJPX03Model1.getCst_Nm() == null) {
            userName = bean.getName();
        } else {
            userName = signContractSJPX03Model1.getCst_Nm();
        }
        String cardNo;
        if (signContractSJPX03Model1.getCrdt_No() == null) {
            cardNo = bean.getIdcard();
        } else {
            cardNo = signContractSJPX03Model1.getCrdt_No();
        }
        String address;
        if (signContractSJPX03Model1.getIDCardAddress() == null) {
            address = "";
        } else {
            address = signContractSJPX03Model1.getIDCardAddress();
        }
        String zu;
        if (signContractSJPX03Model1.getIDCardNation() == null) {
            zu = "";
        } else {
            zu = signContractSJPX03Model1.getIDCardNation() + "族";
        }
        String br;
        if (signContractSJPX03Model1.getIDCardBirthday() == null) {
            br = "";
        } else {
            br = signContractSJPX03Model1.getIDCardBirthday();
        }
        String sex;
        if (signContractSJPX03Model1.getIDCardSex() == null) {
            sex = "";
        } else {
            sex = signContractSJPX03Model1.getIDCardSex();
        }
        String mUserName = "";
        String mZu = "";
        try {
            if (userName == null) {
                userName = "";
            }
            mUserName = URLEncoder.encode(userName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            if (zu == null) {
                zu = "";
            }
            mZu = URLEncoder.encode(zu, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String params = "&username=" + mUserName + "&cardNo=" + cardNo + "&phone=" + bean.getPhone() + "&userid=" +
                bean.getLoginAccountId() + "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value()
                + "&userNation=" + mZu + "&userAdress=" + address +
                "&userSex=" + sex + "&userBirthday=" + br + "&trace_id=" + signContractSJPX03Model1.getSYS_EVT_TRACE_ID();
        // The image is added only when the flag is "1" and the trace id is non-empty; otherwise
        // paramsNew equals params. For example, flag "1" with an empty trace id sends params
        // ending in "&trace_id=".
        if ("1".equals(isWithBase64) && !TextUtils.isEmpty(signContractSJPX03Model1.getSYS_EVT_TRACE_ID())) {
            paramsNew = "";
            paramsNew = "&username=" + mUserName + "&cardNo=" + cardNo + "&phone=" + bean.getPhone() + "&userid=" +
                    bean.getLoginAccountId() + "&token=" + (String) CCBRouter.getInstance().build("/GASPD/getToken").value()
                    + "&userNation=" + mZu + "&userAdress=" + address +
                    "&userSex=" + sex + "&userBirthday=" + br
                    + "&faceBase64=" + "data:image/jpeg;base64,"
                    + BitmapToBase64Util.bitmapToBase64(Base64ToBitmapUtil.getInstance().Base64Tobitmap(signContractSJPX03Model1.getBase64_Ecrp_Txn_Inf(), 100));
        } else {
            paramsNew = params;
        }//参数
        String s = "1".equals(isWithBase64) ? paramsNew : params;
        LogUtils.e("params:", s);
        if (version < 18) {
            baseWebView.loadUrl("javascript:LiveFaceResult(" + "\"" + s + "\"" + ")");
        } else {
            baseWebView.evaluateJavascript("javascript:LiveFaceResult(" + "\"" + s + "\"" + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    /**
     * Created at the end of initView and used only by the type 1 "hebei" flow to confirm the local
     * check on the server.
     */
    AppsConvoyFaceVerifyQueryPresenter mAppsConvoyFaceVerifyQueryPresenter;

    @Override
    public void appsConvoyFaceVerifyQueryHttpFailure() {
        // A network failure in the verify query reports the same fixed failure text to the page as
        // a rejected response, also without a toast.
        LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1人脸验证失败");
        if (version < 18) {
            baseWebView.loadUrl("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")");
        } else {
            baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(" + "\"" + "人脸验证失败" + "\"" + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }
}
