/*
 * Hosts web pages in a WebView. When the intent carries all three transfer fields, it opens the
 * page with a form-encoded POST, and it passes native features to the page. Calls from the page
 * arrive through the DefaultJavascriptInterfacePost bridge registered as "android", which stores
 * state such as the phone number, card mode, mini-program flag and toolbar title in fields.
 * Permission grants, face checks, location fixes, file pickers and payment events then read those
 * fields and answer the page by calling named JavaScript functions. MyWebViewClient decides which
 * links stay in the WebView, which go to the system, and whether a failed TLS handshake may
 * proceed. WebChromeClientDemo drives the progress overlay, file choosing and geolocation prompts.
 */
package com.symetor.fintech.app.commons.web;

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
import com.symetor.fintech.app.commons.chat.ChatUtils;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsFaceVertificationRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PaymentBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsFaceVerificationPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.utils.Base64ToBitmapUtil;
import com.symetor.fintech.app.commons.ga.utils.SHA256;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;
import com.symetor.fintech.commons.map.baidu.PositioningUtils;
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
 * Serves as the listener for page progress, the bridge's phone, mini-program, card and title
 * callbacks, location fixes and face-verification results, so each of those sources calls back
 * into this one activity.
 */
public class BasePostWebViewActivity extends BaseWebViewActivity implements
        BaseWebView.OnWebViewprogressChanged,DefaultJavascriptInterfacePost.OnPhoneNumberListener
        ,DefaultJavascriptInterfacePost.OnIsXCXJumpListener,DefaultJavascriptInterfacePost.OnIsCardListener,
        PositioningUtils.OnListener,DefaultJavascriptInterfacePost.onGetToolBarTitleListener, IFaceVerificationView{


    /**
     * Created from the layout in initView; every method that talks to the page goes through this
     * view.
     */
    protected BaseWebView baseWebView;
    private CommonToolBar mCommonToolBar;
    private DragCircleImageView backButton;
    /**
     * URL the activity was opened with; isOwnHost also treats its host as one of the app's own
     * hosts.
     */
    private String url;
    /**
     * The three transfer fields are read from the intent and become the POST body only when all
     * are non-empty.
     */
    private String Tprt_Mode;
    private String Tprt_Parm;
    private String Bsn_Data;
    private RelativeLayout loading_layout;
    protected ImageView loadingImg;
    private TextView loadingText;
    private WebDownloadHelper mHelper;
    /**
     * Set by the page before it leaves for a mini-program; onResume reads it once on return and
     * then clears it.
     */
    private boolean isXCXJump = false;
    private boolean isToAlipays = false;
    /**
     * Card mode pushed from the page: "1" selects the type-1 identity check, and any other value
     * may carry a name and ID number joined by "^".
     */
    private String isCard = "";
    /**
     * Pending WebView file-chooser callback, answered in onActivityResult according to which
     * picker was opened.
     */
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * SDK level read once when the activity is built; each JavaScript call compares it against 18
     * to choose between loadUrl and evaluateJavascript.
     */
    final int version = Build.VERSION.SDK_INT;
    /**
     * Logged-in user's data, used as a fallback for name and ID number and as the source of phone
     * and account id in the results sent to the page.
     */
    private UserInfoResponseBean bean;
    private String webtitle = "";
    /**
     * Number pushed from the page, shown and dialled after permission request 2000 is granted.
     */
    private String phoneNumber;
    /**
     * Created lazily on the first location grant and reused afterwards; result() unbinds it after
     * each fix.
     */
    PositioningUtils mPositioningUtils;
    /**
     * Both face-check models are stored by faceTypeFour's success callback and read later in
     * onFaceVerificationSuccess, so they must be set before the verification request is sent.
     */
    private MySignContractSJPX03Model mySignContractSJPX03Model1;
    private SignContractSJPX03Model signContractSJPX03Model1;

    /**
     * 选择内容
     */
    public static final int FILECHOOSER_RESULTCODE = 100;
    /**
     * Request code for the system content picker; FILECHOOSER_RESULTCODE is used for the gallery
     * picker, and onActivityResult tells the two apart by these values.
     */
    public static final int FILECHOOSER_RESULTCODE1 = 101;
    private DefaultJavascriptInterfacePost anInterface;


    @Override
    protected void initView() {

        getIntent().getExtras();
        // The extra "url" is both the POST target and one of the hosts isOwnHost accepts.
        url = getIntent().getStringExtra("url");
        LogUtils.e("BaseWebView--URL::" + url);
        bean = MemoryData.getInstance().getUserInfo();

        baseWebView = (BaseWebView) findViewById(R.id.mywebview);
        Tprt_Mode = getIntent().getStringExtra("Tprt_Mode");
        Tprt_Parm = getIntent().getStringExtra("Tprt_Parm");
        Bsn_Data = getIntent().getStringExtra("Bsn_Data");

        // A POST is sent only when all three fields are non-empty; if any is missing, initView
        // issues no request of its own.
        if (!TextUtils.isEmpty(Tprt_Mode) &&
                !TextUtils.isEmpty(Tprt_Parm) &&
                !TextUtils.isEmpty(Bsn_Data)) {
            String postDate = "Tprt_Mode=" + Tprt_Mode + "&Tprt_Parm=" + Tprt_Parm + "&Bsn_Data=" + Bsn_Data;
            // In a form body a literal "+" is decoded as a space, so it is escaped first; for
            // example, Bsn_Data "ab+c" is sent as "ab%2Bc". Other characters are sent as they are.
            String newpostData = postDate.replace("+","%2B");

            try {
                // The body is sent as UTF-8 bytes; an encoding failure is only printed, and in
                // that case no page is loaded.
                baseWebView.postUrl(url, newpostData.getBytes("utf-8"));
                Log.i("111", new String(postDate));
                Log.i("222", URLEncoder.encode(postDate).getBytes().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        backButton = findViewById(R.id.backbtn);
        // The floating back button closes the activity directly and does not step back through web
        // history.
        backButton.setOnClickListener(view -> {
            finish();
        });
        mCommonToolBar =  (CommonToolBar)findViewById(R.id.toolbar);
        loadingText = (TextView) findViewById(R.id.loading_text);
        loadingImg = findViewById(R.id.loading_img);
        loading_layout = findViewById(R.id.loading_layout);
        // The clients and the bridge are attached before the bridge listeners are set, so the page
        // can reach "android" from its first script.
        baseWebView.setWebViewClient(new MyWebViewClient());
        anInterface = new DefaultJavascriptInterfacePost(this, baseWebView);
        // Exposes the bridge to page JavaScript under the name "android"; isOwnHost limits
        // in-place loading to known hosts because of this.
        baseWebView.addJavascriptInterface(anInterface, "android");
        baseWebView.setWebChromeClient(new WebChromeClientDemo());
        anInterface.setOnPhoneNumber(this);
        anInterface.setOnIsXCXJump(this);
        anInterface.setOnIsCardListener(this);
        anInterface.setOnGetToolBarTitleListener(this);
        // Progress from BaseWebView's own listener feeds the same loading overlay that
        // WebChromeClientDemo updates.
        baseWebView.setOnWebViewprogressChanged(this);
        // Caches only the decoded resource on disk for the loading animation.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy( DiskCacheStrategy.RESOURCE);

        Glide.with(this)
                .load(R.mipmap.icon_webview_laoding)
                .apply(options)
                .into(loadingImg);
        // Registration lets MessageEventBus receive PaymentBean posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Shared helper instance; each download the WebView starts is passed on to it for the
        // system download path.
        mHelper = WebDownloadHelper.getInstance(this);//获取单例
        baseWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength)
                -> {
            mHelper.downloadBySystem(this,url,contentDisposition,mimeType);
        });
        // On levels above KitKat, third-party cookies are accepted for this WebView so that pages
        // setting cookies for other hosts keep working.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CookieManager cookieManager =CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(baseWebView,true);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // At most one callback runs per resume: the mini-program flag is checked first, so if both
        // flags are set the payment callback waits for the next resume.
        if (isXCXJump){
            if (version < 18) {
                // API levels below 18 use a javascript: URL; the else branch uses
                // evaluateJavascript and logs the value returned by the page.
                baseWebView.loadUrl("javascript:MiniProgramCallBack(\"跳转小程序回调\")");
            } else {
                baseWebView.evaluateJavascript("javascript:MiniProgramCallBack(\"跳转小程序回调\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
            // Cleared right after the callback so later resumes do not notify the page again.
            isXCXJump = false;
        } else if (isToAlipays){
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
            // Cleared like the mini-program flag, so the page hears about each payment hand-off
            // once.
            isToAlipays = false;
        }
    }

    @Override
    public void setIsXCXJump(boolean isXCX) {
        isXCXJump = isXCX;
    }

    @Override
    public void setIsCard(String card) {
        isCard = card;
    }
    @Override
    public void result(LocationInfoBean location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        // Round-trips the bean through JSON so that an extra key can be added without changing
        // LocationInfoBean.
        String loca = JSON.toJSONString(location);
        JSONObject jsonObject = JSON.parseObject(loca);

        // Adds "location" as "(lng,lat)", longitude first; for example lng 102.7 and lat 25.0 give
        // "(102.7,25.0)".
        jsonObject.put("location","("+lng+","+lat+")");
        LogUtils.e("location",location.getLocationType()+"定位Type");
        LogUtils.e("location","("+lng+","+lat+")"+"定位Type");
        LogUtils.e("location",location.getLocationJson()+"定位Type");
        LogUtils.e("location",jsonObject.toJSONString()+"定位Type");
        //不为0,正常返回
        if (lat != 0 && lng != 0) {
            // Both coordinates must be non-zero; if either is exactly 0 the page receives the
            // string getGpsMsgFail instead of the JSON.
            if (version < 18) {
                // The JSON is placed inside single quotes in the script, so the page receives it
                // as a string argument.
                baseWebView.loadUrl("javascript:getGpsMsg('"+jsonObject.toJSONString()+"')");
            } else {
                baseWebView.evaluateJavascript("javascript:getGpsMsg('"+jsonObject.toJSONString()+"')", new ValueCallback<String>() {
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
        // The service is unbound after every fix, success or failure, so the next location request
        // calls start() again on the same instance.
        mPositioningUtils.unbindService();
    }
    @Override
    public void setToolBarTitle(String title) {
        // Only stored here; onPageFinished applies it once the page reaches 100% progress.
        webtitle = title;
    }

    private void setWebViewTitle(String title) {
      // Title shown at size 18 in black.
      mCommonToolBar.setTitleText(title,18,getResources().getColor(R.color.black));
      mCommonToolBar.setIsWebView(true);
      // The left icon closes the activity, while the back icon goes through onBackPressed.
      mCommonToolBar.setOnLeftIconClickListener(view -> {
          finish();
      });
      mCommonToolBar.setOnBackIconClickListener(view -> {
          onBackPressed();
      });
    }

    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean result) {
        // Request code 1 is the code faceTypeFour passes to the presenter; other codes are ignored
        // here.
        if (requestCode == 1) {
            // Success needs code "0", plus a random code and card number that match the values
            // stored by faceTypeFour; any mismatch or a null result is reported to the page as a
            // failure.
            if (result != null && !TextUtils.isEmpty(result.getCode())
                    && result.getCode().equals("0")
                    && mySignContractSJPX03Model1.getRandomCode().equals(result.getComm_Auth_Fields())
                    && mySignContractSJPX03Model1.getId().equals(result.getCard_no())) {
                // Name and ID number come from the identity model and fall back to the logged-in
                // user's values when the model has null.
                String userName = signContractSJPX03Model1.getCst_Nm() == null ? bean.getName() :
                        signContractSJPX03Model1.getCst_Nm();
                String cardNo = signContractSJPX03Model1.getCrdt_No() == null ? bean.getIdcard() :
                        signContractSJPX03Model1.getCrdt_No();

                String address = signContractSJPX03Model1.getIDCardAddress() == null ? "" :
                        signContractSJPX03Model1.getIDCardAddress();
                // A non-null nation value has 族 appended; null fields become empty strings rather
                // than "null".
                String zu = signContractSJPX03Model1.getIDCardNation() == null ? "" :
                        signContractSJPX03Model1.getIDCardNation()+"族";
                String br = signContractSJPX03Model1.getIDCardBirthday() == null ? "" :
                        signContractSJPX03Model1.getIDCardBirthday();
                String sex = signContractSJPX03Model1.getIDCardSex() == null ? "" :
                        signContractSJPX03Model1.getIDCardSex();
                // Builds an "&key=value" string starting with "&" that ends with the face image as
                // a data:image/jpeg;base64 value; the page receives it as one quoted string
                // argument.
                String params = "&username=" + userName + "&cardNo=" + cardNo +
                        "&phone=" + bean.getPhone() + "&userid=" + bean.getLoginAccountId() + "&token=" + CCBRouter.getInstance().build("/GASPD/getToken").value()
                        + "&userNation=" + zu + "&userAdress=" + address + "&userSex=" + sex +
                        "&userBirthday=" + br + "&faceBase64=data:image/jpeg;base64,"+
                        Base64ToBitmapUtil.getInstance().Base64Tobitmap(signContractSJPX03Model1.getBase64_Ecrp_Txn_Inf() ,100);
                if (version < 18) {
                    baseWebView.loadUrl("javascript:LiveFaceResult(\"" + params + "\")");
                } else {
                    baseWebView.evaluateJavascript("javascript:LiveFaceResult(\"" + params + "\")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
            } else {
                // The failure path shows a toast and calls LiveFaceFailResult with a fixed
                // message.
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

    }

    @Override
    public void onFaceVerificationFail(int requestCode) {

        // Network or service failure for request 1 gets the same toast and page callback as a
        // failed match.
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


    /**
     * 文件选择回调
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every result goes to the WebView and the bridge first, whatever its request code, and
        // then to the switch below for this activity's own pickers.
        baseWebView.onFileChooserResult(requestCode, resultCode, intent);
        anInterface.onActivityInterfaceResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Code 5 reads the picker's "extra_result_items" list and returns only the first image
            // as a file URI.
            case 5: {
                if (intent != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
                    String path = images.get(0).path;
                    File oldfile = new File(path);
                    Uri imageUri = Uri.fromFile(oldfile);
                    uploadMessage.onReceiveValue(new Uri[]{imageUri});
                }
                break;
            }
            case FILECHOOSER_RESULTCODE: {
                if (uploadMessage != null) {
                    // Only an OK result delivers files; any other result answers null and drops
                    // the callback so a later chooser can register.
                    if (resultCode == this.RESULT_OK) {
                        if (resultCode == this.RESULT_OK) {
                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                            // Each selected item is passed to the callback in its own
                            // onReceiveValue call, as a file URI built from its local path.
                            for (LocalMedia media : selectList) {
                                File oldfile = new File(media.getPath());
                                Uri imageUri = Uri.fromFile(oldfile);
                                uploadMessage.onReceiveValue(new Uri[]{imageUri});
                            }
                        }
                    } else {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
                break;
            }
            case FILECHOOSER_RESULTCODE1: {
                if (uploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        if (intent != null) {
                            // Content pickers return the choice as the intent data URI.
                            Uri imageUri = intent.getData();
                            LogUtils.e("imageUri:::"+imageUri);
                            // With no data URI, the result is read as a PictureSelector capture
                            // and its compressed file path is used.
                            if (imageUri == null) {
                                List<LocalMedia> camera = PictureSelector.obtainMultipleResult(intent);
                                if (camera != null) {
                                    LocalMedia cameraMedia = camera.get(0);
                                    File oldfile = new File(cameraMedia.getCompressPath());
                                    imageUri = Uri.fromFile(oldfile);
                                }

                            }
                            // Passes the single URI to the page; when no image was found it may be
                            // null inside the array.
                            uploadMessage.onReceiveValue(new Uri[]{imageUri});
                        } else {
                            // An OK result without an intent is treated like a cancel: the page
                            // gets null.
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }
                    } else {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
                break;
            }
            default:
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history

        boolean ret;
        // Back first walks the web history; only when there is none does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && baseWebView.canGoBack()) {
            baseWebView.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;


    }

    @Override
    protected void onDestroy()
    {
        // Removing pending callbacks stops the delayed overlay-hiding runnable from firing after
        // the views are gone.
        if (mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (baseWebView != null)
        {
            // The WebView is destroyed before super.onDestroy, while the activity's views are
            // still attached.
            baseWebView.destroy();
        }
        super.onDestroy();
        // Checked before unregistering because EventBus rejects unregistering a subscriber that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().removeStickyEvent(this);
        // Any error from the helper's teardown is swallowed so that the chat cleanup below still
        // runs.
        if (mHelper!=null){
          try {
            mHelper.onDestroy();
            mHelper=null;
          }catch (Exception e){
          }

        }

        // Stops speech recognition and then releases the chat utility.
        ChatUtils.getInstance().RecognizerStopListening();
        ChatUtils.getInstance().destroy();
    }

    /**
     * Handles file choosing, progress and geolocation prompts for the page.
     */
    class WebChromeClientDemo extends  WebChromeClient  {

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Density is cut to an int, so on a 2.75 screen xt is 2 and the crop frame is 590 by
            // 826 pixels.
            DisplayMetrics dis = ScreenUtils.getDisplayMetrics(BasePostWebViewActivity.this);
            int xt = (int) dis.density;
            // Offers two items, camera and album; the chosen position decides which picker is
            // launched.
            Dialog chooser = DialogFactory.getItemsDialog(BasePostWebViewActivity.this,"选择图片", new ArrayList<String>(){
                {
                    add("拍照");
                    add("相册");
                }
            }, 1, (requestCode, position, item) -> {
                switch (position){
                    case 0:
                        // Replaces any earlier pending callback with the new one, because
                        // onActivityResult answers only the stored callback.
                        if (uploadMessage != null) {
                            uploadMessage = null;
                        }
                        uploadMessage = filePathCallback;
                        // Configures the shared ImagePicker for single, rectangular cropping into
                        // a 295 by 413 output before the gallery is launched.
                        ImagePicker imagePicker = ImagePicker.getInstance();
                        imagePicker.setImageLoader(new GlideImageLoader());
                        imagePicker.setShowCamera(true);
                        imagePicker.setCrop(true);                        //允许裁剪（单选才有效）
                        imagePicker.setSaveRectangle(true);               //是否按矩形区域保存
                        imagePicker.setSelectLimit(1);                    //选中数量限制
                        imagePicker.setMultiMode(false);                  //单选
                        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
                        imagePicker.setFocusWidth(xt * 295);                  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                        imagePicker.setFocusHeight(xt * 413);                 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                        imagePicker.setOutPutX(295);//保存文件的宽度。单位像素
                        imagePicker.setOutPutY(413);//保存文件的高度。单位像素
                        imagePicker.setCropCacheFolder(anInterface.getImageCacheDir(BasePostWebViewActivity.this,"llbt_disk_cache"));


                        // Opens a single-image gallery with camera and compression; its result
                        // comes back to onActivityResult as FILECHOOSER_RESULTCODE.
                        PictureSelector.create(BasePostWebViewActivity.this)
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
                        // Any MIME type is allowed through a system chooser; the result comes back
                        // as FILECHOOSER_RESULTCODE1.
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("*/*");
                        startActivityForResult(Intent.createChooser(i, "请选择图片："), FILECHOOSER_RESULTCODE1);
                        break;
                }
            });
            // Closing the dialog without a choice answers the page with no file, as a cancelled picker does.
            chooser.setOnCancelListener(dialog -> filePathCallback.onReceiveValue(null));
            chooser.show();
            // Returning true tells the WebView that this activity will answer filePathCallback
            // itself.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Shows progress as a percentage; below 100 the overlay is kept visible.
            loadingText.setText(newProgress + "%");
            if (newProgress == 100) {
                // At 100 the overlay is hidden 500 ms later through runnable rather than at once.
                if (this != null && mHandler != null) {
                    mHandler.postDelayed(runnable, 500);
                }
            } else {
                loading_layout.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Passes the user's yes or no to the origin with retain set to false, so the answer is
            // not remembered and a later request asks again.
            new YesOrNoDialog(mActivity, "地理位置", origin + " 请求获取您的位置信息", (requestCode, isPositive) -> callback.invoke(origin, isPositive, false)).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);

        // Each request code is mapped to one native feature once its permission has been granted.
        switch (permissionsrequestCode) {
            case 2000:

                // Request 2000 shows the number the page set; dialling opens the dialer with a
                // tel: URI only if the call permission check passes.
                new YesOrNoDialog(mActivity, "拨打电话", phoneNumber, (requestCode, isPositive) -> {
                    if (isPositive) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }
                }).show();

                break;

            case 2001:

                // Card mode "1" runs the type-1 online identity check with only the user's phone;
                // other modes use the four-element check in faceTypeFour.
                if ("1".equals(isCard)) {
                    AuthenController.getController().authenFromTypes(1, getApplication(), BasePostWebViewActivity.this,
                            "在线身份核查","", "", "", "", MemoryData.getInstance().getUserInfo().getPhone(), "",
                            new AuthenCallBack<SignContractSJPX03Model>() {

                                @Override
                                public void identifySuccess(SignContractSJPX03Model... signContractSJPX03Model) {

                                    // Unlike onFaceVerificationSuccess, name and card number are
                                    // taken only from the model, with no fallback to the user
                                    // data.
                                    String userName = signContractSJPX03Model[0].getCst_Nm();
                                    String address = signContractSJPX03Model[0].getIDCardAddress() == null ? "" :
                                            signContractSJPX03Model[0].getIDCardAddress();
                                    String zu = signContractSJPX03Model[0].getIDCardNation() == null ? "" :
                                            signContractSJPX03Model[0].getIDCardNation()+"族";
                                    String br = signContractSJPX03Model[0].getIDCardBirthday() == null ? "" :
                                            signContractSJPX03Model[0].getIDCardBirthday();
                                    String sex = signContractSJPX03Model[0].getIDCardSex() == null ? "" :
                                            signContractSJPX03Model[0].getIDCardSex();
                                    String cardNo = signContractSJPX03Model[0].getCrdt_No();
                                    String params = "&username=" + userName
                                                    + "&cardNo=" + cardNo + "&phone=" + bean.getPhone()
                                                    + "&userid=" + bean.getLoginAccountId() + "&token=" + CCBRouter.getInstance().build("/GASPD/getToken").value()
                                                    + "&userNation=" + zu + "&userAdress=" + address + "&userSex=" + sex +
                                                    "&userBirthday=" + br + "&faceBase64=data:image/jpeg;base64,"+
                                                   Base64ToBitmapUtil.getInstance().Base64Tobitmap(signContractSJPX03Model[0].getBase64_Ecrp_Txn_Inf(),100);
                                    if (version < 18) {
                                        baseWebView.loadUrl("javascript:LiveFaceResult(\"" + params + "\")");
                                    } else {
                                        baseWebView.evaluateJavascript("javascript:LiveFaceResult(\"" + params + "\")", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                LogUtils.e("result-js->", value);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void identifyFail(String... errMsg) {
                                    // errMsg[1] is sent to the page, so the callback must supply
                                    // at least two messages.
                                    LogUtils.e("人脸验证H5(LiveFaceFailResult)回调" + errMsg.toString());
                                    showToast("人脸验证失败");
                                    if (version < 18) {
                                        baseWebView.loadUrl("javascript:LiveFaceFailResult(\"" + errMsg[1] + "\")");
                                    } else {
                                        baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(\""+errMsg[1]+"\")", new ValueCallback<String>() {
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
                } else {
                    // The limit -1 keeps empty parts, so "A^B" gives name A and ID B, and "^"
                    // alone gives two empty strings, which faceTypeFour replaces with the user's
                    // own values.
                    if (isCard.contains("^")) {
                        String[] ss = isCard.split("\\^", -1);
                        faceTypeFour(ss[0],ss[1]);
                    } else {
                        // Without "^" both fields are empty and the logged-in user's name and ID
                        // number are used.
                        faceTypeFour("","");
                    }

                }

                break;


            case 2002:

                // The positioning helper is created once and reused; result() receives the fix.
                if (null == mPositioningUtils) {
                    mPositioningUtils = new PositioningUtils(BasePostWebViewActivity.this, BasePostWebViewActivity.this);
                }
                mPositioningUtils.start();

                break;



            case 2003:


                // Request 2003 hands voice input over to the bridge.
                anInterface.appStartVoice();

                break;

        }


    }

    /**
     * 人脸四要素(姓名,身份证号)
     * @param name
     * @param idCard
     */
    private void faceTypeFour(String name, String idCard) {
        // An empty name or ID number falls back to the logged-in user's value; null is not
        // replaced.
        String s = "".equals(name) ? bean.getName() : name;
        String s1 = "".equals(idCard) ? bean.getIdcard() : idCard;
        AuthenController.getController().authenFromTypes(4, getApplication(), BasePostWebViewActivity.this,
                "",s, s1,"","", bean.getPhone(), "",
                new AuthenCallBack<SignContractSJPX03Model>() {

                    @Override
                    public void identifySuccess(SignContractSJPX03Model... t) {
                        // Expects a second model of the subclass type at index 1; index 0 supplies
                        // the encrypted result for the request.
                        MySignContractSJPX03Model mySignContractSJPX03Model = (MySignContractSJPX03Model) t[1];
                        // Stored before the request is sent, because onFaceVerificationSuccess
                        // compares its response with these fields.
                        mySignContractSJPX03Model1 = mySignContractSJPX03Model;
                        signContractSJPX03Model1 = t[0];
                        // The request carries the id, the random code, the encrypted result and
                        // the fixed flag "0".
                        AppsFaceVertificationRequestBean requestBean = new AppsFaceVertificationRequestBean(mySignContractSJPX03Model.getId(),
                                mySignContractSJPX03Model.getRandomCode(), t[0].getEnc_Rslt_Info(), "0");

                        AppsFaceVerificationPresenter presenter = new AppsFaceVerificationPresenter(BasePostWebViewActivity.this);
                        // Request code 1 routes the answer to the requestCode == 1 branches of the
                        // verification callbacks.
                        presenter.faceVerification(1, requestBean);

                    }

                    @Override
                    public void identifyFail(String... errMsg) {
                        showToast("人脸验证失败");
                        LogUtils.e("人脸验证H5(LiveFaceFailResult)回调1" + errMsg.toString());
                        if (version < 18) {
                            baseWebView.loadUrl("javascript:LiveFaceFailResult(\""+errMsg[1]+"\")");
                        } else {
                            baseWebView.evaluateJavascript("javascript:LiveFaceFailResult(\""+errMsg[1]+"\")", new ValueCallback<String>() {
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


        // Mirrors WebChromeClientDemo.onProgressChanged so that either progress source drives the
        // overlay the same way.
        loadingText.setText(progress + "%");
        if (progress == 100) {
            if (this != null && mHandler != null) {
                mHandler.postDelayed(runnable, 500);
            }
        } else {
            loading_layout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setPhoneNumber(String phone) {
        this.phoneNumber = phone;
    }

    /**
     * Plain handler bound to the looper of the thread that builds the activity; it only delays
     * runnable and is cleared in onDestroy.
     */
    private Handler mHandler = new Handler() {
    };


    /**
     * 隐藏加载框
     */
    Runnable runnable = new Runnable() {

        // Hides the overlay if the layout exists, since the runnable runs after a delay.
        @Override
        public void run() {

            if (loading_layout != null) {
                loading_layout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Runs on the main thread, as touching the WebView requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(PaymentBean bean) {
        String extraData = bean.getPsw();
        // The page receives a SHA-256 hash of the password with a fixed suffix appended, never the
        // raw value.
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

    /**
     * Holds the activity through a weak reference, so a queued message does not keep a finished
     * activity in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BaseWebViewActivity> mActivty;

        public MyHandler(BaseWebViewActivity activity) {
            mActivty = new WeakReference<BaseWebViewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseWebViewActivity activity=mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                // Message 0 dismisses the HTTP loading dialog when the activity is still alive.
                if (msg.what == 0) {
                    activity.onHttpLoadingDialogDismiss();
                }
            }
        }
    }

    /**
     * Routes navigation: payment links go to the installed app, the app's own hosts stay in place,
     * other web links go outside, and the ja scheme means back.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogUtils.e("URL", "shouldOverrideUrlLoading>7.0: " + url);
            Uri uri = request.getUrl();
            // The package check decides whether the link can be opened; either way the link is
            // consumed so the WebView never tries to load it.
            if (url.startsWith("alipays://platformapi")) {
                if (ApkInstallUtil.getInstance().isMobile_spExist(BasePostWebViewActivity.this, "com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    isToAlipays = true;
                } else {
                    showToast("未安装支付宝客户端");
                }
                return true;
            } else {
                // The "http" prefix also matches "https"; every web link is consumed here, loading
                // in place for own hosts and going to the system otherwise.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (isOwnHost(uri)) {
                        view.loadUrl(uri.toString());
                    } else {
                        openOutside(uri);
                    }
                    return true;
                } else if (uri.getScheme().equals("ja")) {
                    // A ja: link acts like the back key, going back in history or closing the
                    // activity when there is none.
                    if (baseWebView.canGoBack()) {
                        baseWebView.goBack();
                        return true;
                    } else {
                        finish();
                        return true;
                    }
                }
                // Other schemes fall back to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

        }


        /**
         * Older entry point with the same payment and web-link rules; it has no ja: branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Uri uri = Uri.parse(url);
            if (url.startsWith("alipays://platformapi")) {
                if (ApkInstallUtil.getInstance().isMobile_spExist(BasePostWebViewActivity.this, "com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    isToAlipays = true;
                } else {
                    showToast("未安装支付宝客户端");
                }
                return true;
            }
            if (url.startsWith("http") || url.startsWith("https")) {
                if (isOwnHost(uri)) {
                    view.loadUrl(uri.toString());
                } else {
                    openOutside(uri);
                }
                return true;
            }


            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * 页面带有原生接口"android"，只有本应用的H5地址和本页打开时的地址在本页内继续加载
         */
        private boolean isOwnHost(Uri uri) {
            // Compares only host names, ignoring case, against the opening URL and the three
            // configured hosts; a null host or null entry never matches, so such URIs open
            // outside.
            String host = uri.getHost();
            // Here url is the activity's opening URL field, not a request URL, so pages can keep
            // navigating within the site they were opened on.
            String[] ownUrls = {url, Hosts.getInstance().getBaseUrl(), Hosts.getInstance().getBaseIp(),
                    Hosts.getInstance().getGetH5MerchantSignIp()};
            for (String ownUrl : ownUrls) {
                if (host != null && ownUrl != null && host.equalsIgnoreCase(Uri.parse(ownUrl).getHost())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 其他网站的链接交给系统浏览器打开
         */
        private void openOutside(Uri uri) {
            // Failures such as no activity able to handle the URI are only printed, and the link
            // is still consumed.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //加载完毕
            if (baseWebView.getProgress() == 100) {
                // The title set by the page is applied once loading completes and then cleared, so
                // a later page without its own title shows an empty title.
                setWebViewTitle(webtitle);
                webtitle = "";
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only the four listed primary error codes can be accepted, and only for the
            // certificate checked below; every other error cancels the load.
            int primaryError = error.getPrimaryError();
            boolean knownError = primaryError == 4 || primaryError == 1
                    || primaryError == 5 || primaryError == 3;
            if (knownError && error.getCertificate() != null && chkMySSLCNCert(error.getCertificate())) {
                handler.proceed();
            } else {
                handler.cancel();
            }

        }

        /**
         * Accepts a certificate only when the SHA-256 digest of its DER encoding equals the
         * embedded 32-byte value.
         */
        private boolean chkMySSLCNCert(SslCertificate cert) {
            byte[] MySSLCNSHA256  = {(byte)0x63, (byte)0x71, (byte)0xA7, (byte)0x4C, (byte)0x2C, (byte)0x4E, (byte)0x79, (byte)0x84,
                    (byte)0xCD, (byte)0x4F, (byte)0x6F, (byte)0x05, (byte)0x10, (byte)0x7A, (byte)0x53, (byte)0xE8,
                    (byte)0x8D, (byte)0xF4, (byte)0x64, (byte)0xFC, (byte)0x41, (byte)0x8B, (byte)0xC7, (byte)0x98,
                    (byte)0x92, (byte)0xB4, (byte)0x4C, (byte)0xB2, (byte)0x59, (byte)0x05, (byte)0x3C, (byte)0x8B};

            // Reads the raw certificate bytes from the bundle SslCertificate saves; with none
            // there is nothing to hash.
            byte[] bytes = SslCertificate.saveState(cert).getByteArray("x509-certificate");

            if (bytes == null) {
                return false;
            }

            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // Parses the bytes as X.509 so that getEncoded gives the canonical encoding to
                // hash.
                Certificate ca = cf.generateCertificate(new ByteArrayInputStream(bytes));


                byte[] digest;
                MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                digest = sha256.digest(ca.getEncoded());

                // Byte-for-byte comparison of all 32 bytes; any parsing or digest exception below
                // also rejects.
                if( Arrays.equals(digest,MySSLCNSHA256 ) == true){
                    return  true;
                }else {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }
        }

    }


}
