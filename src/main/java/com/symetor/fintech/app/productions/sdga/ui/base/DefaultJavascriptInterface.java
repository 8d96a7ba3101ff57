/*
 * Bridges a WebView page to native Android features: page script calls the @JavascriptInterface
 * methods, which either act at once (closing the page, opening a URL, sharing, launching a WeChat
 * mini program, starting payment) or ask the host activity for permissions under a request code.
 * Results go back to the page by building a "javascript:fn(...)" string and running it through
 * loadUrl on SDK levels below 18 or evaluateJavascript otherwise. The host must forward its
 * activity results into onActivityInterfaceResult so that scan, photo, crop and ID-photo results
 * reach the page. Host callbacks are stored through the setters, and user info is read once at
 * construction.
 */
package com.symetor.fintech.app.productions.sdga.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import renvevex.ccb.llbt.ccbpaylibrary.SDKWebViewActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.ccbnetpay.CcbMorePay;
import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AuthApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.utils.BankUtils;
import com.symetor.fintech.app.commons.utils.BitmapToBase64Util;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.pay.YangLaoPingTaiBean;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.commons.third.ShareResBean;
import com.symetor.fintech.app.commons.web.AudioManager;
import com.symetor.fintech.app.commons.web.BaseWebView;
import com.symetor.fintech.app.commons.web.GlideImageLoader;
import com.symetor.fintech.app.productions.sdga.bean.ChallengeBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.SDUserInfo;
import com.symetor.fintech.app.productions.sdga.util.SDMemoryData;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;
import com.eldero.android.weexlib.ElderoWeex;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageCropActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DefaultJavascriptInterface {


    /**
     * Host activity, used for permission requests, toasts, starting activities and as the Context
     * for every SDK call here.
     */
    private HnBaseWebViewActivity activity;
    /**
     * Target of every script callback sent back to the page.
     */
    private BaseWebView webView;
    /**
     * Host callbacks stored by the setters below; getTitle, callPhone, LiveFace,
     * LiveFaceWithBase64, HsavePictureToLocation and AppPushToMiniProgram call theirs without a
     * null check, so the host must register them before the page uses those calls, while startMore
     * and CallAppFunction skip the call when their listener is null.
     */
    private onGetToolBarTitleListener onGetToolBarTitleListener;
    private OnPhoneNumberListener onPhoneNumber;
    private OnIsCardListener isCardListener;
    private SaveImgBase64Listener saveImgBase64Listener;
    private OnIsXCXJumpListener isXCXJumpListener;
    private OnFpJumpListener mOnFpJumpListener;
    /**
     * Taken once in the constructor and not refreshed here; openBankSDK reads the account id,
     * name, ID number and phone from it.
     */
    private UserInfoResponseBean userInfo;
    private SDUserInfo sdUserInfo;
    /**
     * Both are replaced on every share call; the listener is attached to the ShareAction built
     * when a share-board item is clicked.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * Compared against 18 throughout to choose between loadUrl and evaluateJavascript for
     * callbacks into the page.
     */
    final int version = Build.VERSION.SDK_INT;
    private Bitmap bitmap = null;


    /**
     * SCAN_CAMERA is passed to accessPermissions and is also matched as a result code in
     * onActivityInterfaceResult, along with REGULEPHOTO, PHOTOCLIP and ID_PHOTO; these values must
     * stay distinct so the switch there picks exactly one branch.
     */
    public static final int SCAN_CAMERA = 1001;
    public static final int REGULEPHOTO = 1002;
    public static final int PHOTOCLIP = 1003;
    /**
     * Same value, 1004, that startRecord passes as a literal request code.
     */
    public static final int AUDIO_PERMISSION_CODE = 1004;
    public static final int ID_PHOTO = 1100;
    /**
     * Permission request codes passed to accessPermissions by callPhone, LiveFace, locateAction,
     * AppStartVoiceRecord and HsavePictureToLocation.
     */
    public static final int CALL_PHONE_PERMISSION = 2000;
    public static final int CAMERA_PERMISSION = 2001;
    public static final int LOCATION_PERMISSION = 2002;
    public static final int VOICE_PERMISSION = 2003;
    public static final int WRITE_READ = 2004;
    /**
     * Created lazily by startRecord; doRecord and stopRecord do nothing while it is null, but
     * audioToBase64 reads it without a check.
     */
    private AudioManager mAudioManager;
    private boolean isStart = false;
    private String voiceTextStr = "";

    /**
     * Broad set requested before opening the photo pickers and before the face-capture flows.
     */
    private final String[] PERMISSIONS_1 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Requested by AppStartVoiceRecord.
     */
    private final String[] PERMISSIONS_2 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };

    /**
     * Requested by callPhone.
     */
    private final String[] PERMISSIONS_3 = {
            Manifest.permission.CALL_PHONE
    };

    /**
     * Requested by startRecord before any recording.
     */
    private final String[] AUDIO_PERMISSION = {
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * openBankSDK dereferences userInfo, so it depends on MemoryData already holding user info
     * when this object is built.
     */
    public DefaultJavascriptInterface(HnBaseWebViewActivity activity, BaseWebView webView) {
        this.activity = activity;
        this.webView = webView;
        userInfo = MemoryData.getInstance().getUserInfo();
        sdUserInfo =SDMemoryData.getInstance().getUserInfo();
    }


    /**
     * Each setter replaces any callback stored before; the host registers them after constructing
     * the bridge.
     */
    public void setOnGetToolBarTitleListener(DefaultJavascriptInterface.onGetToolBarTitleListener toolbartitle) {
        onGetToolBarTitleListener = toolbartitle;
    }

    public void setOnPhoneNumber(DefaultJavascriptInterface.OnPhoneNumberListener phoneNumber) {
        onPhoneNumber = phoneNumber;
    }

    public void setOnIsCardListener(DefaultJavascriptInterface.OnIsCardListener onIsCardListener) {
        isCardListener = onIsCardListener;
    }

    public void setOnSaveImgBase64Listener(DefaultJavascriptInterface.SaveImgBase64Listener saveImgBase64Listener) {
        this.saveImgBase64Listener = saveImgBase64Listener;
    }

    public void setOnIsXCXJump(DefaultJavascriptInterface.OnIsXCXJumpListener onIsXCXJump) {
        isXCXJumpListener = onIsXCXJump;
    }

    public void setOnFpJumpListener(DefaultJavascriptInterface.OnFpJumpListener onFpJumpListener) {
        mOnFpJumpListener = onFpJumpListener;
    }


    /**
     * Closes the host activity through AppManager; the argument is not used.
     */
    @JavascriptInterface
    public void PopToApp(String data) {//返回原生
        AppManager.getAppManager().finishActivity(activity);

    }

    /**
     * Only asks for camera permission under SCAN_CAMERA; the scanned text later comes back through
     * onActivityInterfaceResult and is passed to the page's ResideCode.
     */
    @JavascriptInterface
    public void ScanQRCode(String data) {//扫码
        activity.accessPermissions("获取相机相关权限", SCAN_CAMERA, new String[]{Manifest.permission.CAMERA});

    }

    /**
     * Forwards the page title to the toolbar listener, which must be set or the call throws
     * NullPointerException.
     */
    @JavascriptInterface
    public void getTitle(String title) {
        onGetToolBarTitleListener.setToolBarTitle(title);

    }


    /**
     * Requests coarse and fine location under LOCATION_PERMISSION; the argument is not used.
     */
    @JavascriptInterface
    public void locateAction(String x) {//定位
        activity.accessPermissions("获取定位相关权限", LOCATION_PERMISSION, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});

    }

    @JavascriptInterface
    public void LookPDF(String pdf) {
        // Uri.parse accepts any string, so whichever app handles the resulting scheme receives the
        // view intent.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf));
        activity.startActivity(browserIntent);
    }

    /**
     * Requests permissions, configures the shared ImagePicker crop settings, then opens a
     * single-choice gallery with camera and compression, all in one call; cropping is left off
     * here because the REGULEPHOTO branch later runs ImageCropActivity with the settings made by
     * initImagePicker.
     */
    @JavascriptInterface
    public void AppRegulePhoto(String data) {
        activity.accessPermissions("获取必要权限", 9999, PERMISSIONS_1);
        initImagePicker();
        PictureSelector.create(activity)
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
                .forResult(REGULEPHOTO);

    }


    /**
     * Same gallery as AppRegulePhoto but with the picker's own crop turned on and ID_PHOTO as
     * result code, so the ID_PHOTO branch sends the image to the page without a second crop or
     * compress step.
     */
    @JavascriptInterface
    public void obtainIDPhoto(String photo) {
        activity.accessPermissions("获取必要权限", 9999, PERMISSIONS_1);
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .previewEggs(true)
                .forResult(ID_PHOTO);

    }

    /**
     * The sign argument is not sent; request code 0 fetches a temporary token, and the page's
     * requestTempTokenCallBack receives a JSON object such as
     * {"isSuccess":"YES","tempToken":"..."} on success or isSuccess "NO" with an empty tempToken
     * on failure.
     */
    @JavascriptInterface
    public void requestTempToken(String sign) {
        AuthApiHelper.getInstance().authCrtAccessLinkForUserTmp(0, new HttpCallback() {
            @Override
            public void onHttpStart() {

            }

            @Override
            public void onHttpSuccess(int requestCode, Object result) {
                Map<String, String> params = new HashMap<>();
                params.put("isSuccess", "YES");
                // The success result is cast to String, so any other result type throws
                // ClassCastException inside the callback.
                params.put("tempToken", (String) result);
                // fastjson serialises the map, and the JSON text is inserted as an object literal
                // in the script call.
                String resultParams = JSON.toJSON(params).toString();
                if (version < 18) {
                    webView.loadUrl("javascript:requestTempTokenCallBack(" + resultParams + ")");
                } else {
                    webView.evaluateJavascript("javascript:requestTempTokenCallBack(" + resultParams + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }

            }

            @Override
            public void onHttpFailure(int requestCode, String type) {
                Map<String, String> params = new HashMap<>();
                params.put("isSuccess", "NO");
                params.put("tempToken", "");
                String resultParams = JSON.toJSON(params).toString();
                if (version < 18) {
                    webView.loadUrl("javascript:requestTempTokenCallBack(\"" + resultParams + "\")");
                } else {
                    webView.evaluateJavascript("javascript:requestTempTokenCallBack(" + resultParams + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
            }

            @Override
            public void onHttpFinished(int requestCode) {

            }
        });
    }


    /**
     * Configures the shared ImagePicker singleton for one rectangular crop; the on-screen crop
     * frame is 295x413 scaled by the integer part of the display density, while the saved file is
     * fixed at 295x413 pixels. For example density 2.75 truncates to 2, giving a 590x826 frame
     * that is saved as 295x413.
     */
    private void initImagePicker() {
        DisplayMetrics dis = ScreenUtils.getDisplayMetrics(activity);
        int density = (int) dis.density;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                        //选中数量限制
        imagePicker.setMultiMode(false);                      //单选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(density * 295);             //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(density * 413);            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(295);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(413);                          //保存文件的高度。单位像素
        // May receive null when the cache folder cannot be created.
        imagePicker.setCropCacheFolder(getImageCacheDir(activity));
    }

    /**
     * Uses the fixed subfolder name shared by the crop cache and the files written by compress.
     */
    private File getImageCacheDir(Context activity) {
        return getImageCacheDir(activity, "llbt_disk_cache");
    }

    /**
     * Builds a folder named cacheName inside the picker library's disk cache dir and creates it;
     * returns null only when mkdirs fails and the path is not already a directory, so an existing
     * folder is returned as is.
     */
    @Nullable
    public File getImageCacheDir(Context activity, String cacheName) {
        String dir = PictureFileUtils.getDiskCacheDir(activity);
        File cacheDir = new File(dir);
        File file = null;
        if (cacheDir != null) {
            file = new File(cacheDir, cacheName);
            // mkdirs returns false when the folder already exists, which is why existence and type
            // are checked before treating it as a failure.
            if (!file.mkdirs() && (!file.exists() || !file.isDirectory())) {
                return null;
            }
        }
        return file;
    }

    /**
     * Only requests PERMISSIONS_2 under VOICE_PERMISSION; the argument is not used.
     */
    @JavascriptInterface
    public void AppStartVoiceRecord(String sign) {
        activity.accessPermissions("获取语音相关权限", VOICE_PERMISSION, PERMISSIONS_2);
    }

    /**
     * Creates the recorder once, then requests audio permissions under 1004; recording itself
     * starts only when doRecord is called, which this method does not do.
     */
    @JavascriptInterface
    public void startRecord() {
        if (mAudioManager == null) {
            mAudioManager = new AudioManager(activity);
        }
        activity.accessPermissions("获取录音相关权限", 1004, AUDIO_PERMISSION);

    }

    /**
     * Does nothing if startRecord has not created the recorder yet.
     */
    public void doRecord() {
        if (mAudioManager != null) {
            mAudioManager.startRecord();
        }


    }

    /**
     * Does nothing if startRecord has not created the recorder yet.
     */
    @JavascriptInterface
    public void stopRecord() {
        if (mAudioManager != null) {
            mAudioManager.stopRecord();
        }

    }

    /**
     * Sends the recording as Base64 inside a double-quoted string to getRecordData, posting to the
     * WebView's thread because bridge methods run off the UI thread.
     */
    @JavascriptInterface
    public void audioUpload() {
        audioToBase64();
        String str = audioToBase64();
        webView.post(() -> webView.evaluateJavascript("javascript:getRecordData(\"" + str + "\")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        }));
    }

    /**
     * Reads the recorder's file into a buffer sized by File.length and returns it Base64-encoded
     * with NO_WRAP, so the text has no line breaks and fits in a JS string literal; on IOException
     * the buffer is replaced by an empty array. mAudioManager must exist, so startRecord has to
     * have run first.
     */
    public String audioToBase64() {
        String audioPath = mAudioManager.getFilePath();
        File file = new File(audioPath);
        byte[] buffer = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(file);
            buffer = new byte[(int) file.length()];
            fileInput.read(buffer);
        } catch (IOException e) {
            LogUtils.e(e.toString());
            buffer = new byte[0];
        } finally {
            try {
                fileInput.close();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * If WeChat is missing or unsupported, shows a toast and passes the same message to
     * MiniProgramCallBack; otherwise launches the mini program by userName and path and tells the
     * host through isXCXJumpListener. The miniProgramType argument is not used: the type is always
     * parsed from the constant "0".
     */
    @JavascriptInterface
    public void AppPushToMiniProgram(String path, String miniProgramType, String userName) {//跳转微信小程序
        if (!isWeChatAppInstalled(activity)) {
            activity.showToast("未安装微信,无法跳转微信小程序");
            if (version < 18) {
                webView.loadUrl("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")");
            } else {
                webView.post(() -> webView.evaluateJavascript("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                }));
            }

        } else {
            // App id from MemoryData, the same key isWeChatAppInstalled uses.
            String appId = MemoryData.getInstance().getWxMiniappKey();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.miniprogramType = Integer.parseInt("0");//正式版:0，测试版:1，体验版:2
            req.path = path;             ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            api.sendReq(req);
            isXCXJumpListener.setIsXCXJump(true);

        }

    }

    /**
     * True when the WeChat SDK reports the app installed with an API level that supports launching
     * mini programs; otherwise the installed package list is scanned for the WeChat package name,
     * so a client that is installed but reports a lower API level also yields true.
     */
    public static boolean isWeChatAppInstalled(Context context) {
        String appId = MemoryData.getInstance().getWxMiniappKey();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        boolean isWxAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT;
        // Nothing more to do once the SDK check succeeds.
        if (isWxAppInstalledAndSupported) {
        } else {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            // Flags 0 fetch basic package info only; the loop stops at the first case-insensitive
            // match.
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        isWxAppInstalledAndSupported = true;
                        break;
                    }
                }
            }
        }
        return isWxAppInstalledAndSupported;
    }

    @JavascriptInterface
    public void callPhone(String number) {

        // The number is handed to the host listener before the permission request is made; the
        // listener must be set or this throws.
        onPhoneNumber.setPhoneNumber(number);

        activity.accessPermissions("获取拨打电话权限", CALL_PHONE_PERMISSION, PERMISSIONS_3);
    }

    /**
     * Passes the page's flag with "0" to isCardListener, then requests PERMISSIONS_1 under
     * CAMERA_PERMISSION; LiveFaceWithBase64 differs only by passing "1".
     */
    @JavascriptInterface
    public void LiveFace(String single) {
        isCardListener.setIsCard(single, "0");
        activity.accessPermissions("获取摄像头信息", CAMERA_PERMISSION, PERMISSIONS_1);


    }

    @JavascriptInterface
    public void LiveFaceWithBase64(String single) {
        isCardListener.setIsCard(single, "1");
        activity.accessPermissions("获取摄像头信息", CAMERA_PERMISSION, PERMISSIONS_1);


    }

    /**
     * Hands the Base64 image to the host listener first, then requests storage read and write
     * under WRITE_READ.
     */
    @JavascriptInterface
    public void HsavePictureToLocation(String img) {
        saveImgBase64Listener.setBase64Img(img);
        activity.accessPermissions("获取保存图片相关权限", WRITE_READ, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});


    }

    @JavascriptInterface
    public void AppReturnToLoginPage(String sign) {
        // Delegates to ElderoWeex.intnetLogin; the argument is not used.
        ElderoWeex.intnetLogin(activity);
    }

    /**
     * Reads three values through CCBRouter routes and passes them as one JSON object to the page's
     * ReturnKeyCipher; the argument is not used. Each value is cast to String, so a route
     * returning another type throws ClassCastException.
     */
    @JavascriptInterface
    public void QueryKeyCipher(String queryKeyCipher) {//查询密钥密文
        // Posts to the main looper because bridge calls arrive on a background thread while
        // WebView methods must run on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("pbe", (String) CCBRouter.getInstance().build("/GASPD/getPbe").value());
            params.put("dynamicPassword", (String) CCBRouter.getInstance().build("/GASPD/getDynamicPassword").value());
            params.put("keyCipher", (String) CCBRouter.getInstance().build("/GASPD/getKeyCipher").value());
            String resultParams = JSON.toJSON(params).toString();
            if (version < 18) {
                webView.loadUrl("javascript:ReturnKeyCipher(" + resultParams + ")");
            } else {
                webView.evaluateJavascript("javascript:ReturnKeyCipher(" + resultParams + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        });
    }


    /**
     * 将扫码及图片结果传回给H5
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityInterfaceResult(int requestCode, int resultCode, Intent data) {


        // The host must call this from its onActivityResult; codes not listed fall to default and
        // are ignored.
        switch (requestCode) {

            case SCAN_CAMERA://二维码扫描
                // Only data is checked, not resultCode, and the "result" extra must be present
                // since replaceAll is called on it.
                if (data != null) {
                    String result = data.getStringExtra("result");
                    LogUtils.e("result-->", result);

                    // Replaces each CR LF pair with a space, so "a\r\nb" becomes "a b"; a lone \n
                    // or \r is kept.
                    result = result.replaceAll("\r\n", " ");
                    LogUtils.e("result-->", result);

                    // 以转义后的JS字符串字面量传入，避免扫码内容注入脚本
                    String quotedResult = JSON.toJSONString(result);
                    if (version < 18) {
                        webView.loadUrl("javascript:ResideCode(" + quotedResult + ")");
                    } else {
                        webView.evaluateJavascript("javascript:ResideCode(" + quotedResult + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtils.e("result-js->", value);

                            }
                        });
                    }
                }
                break;
            // Takes the first picked item's compressed path, makes it the only selected item in
            // ImagePicker, and opens ImageCropActivity under PHOTOCLIP so the cropped image
            // returns to the next case; the crop uses the settings AppRegulePhoto applied through
            // initImagePicker.
            case REGULEPHOTO://图片选择需剪切
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> single = PictureSelector.obtainMultipleResult(data);
                    if (single != null) {
                        // Assumes the returned list is non-empty.
                        LocalMedia localMedia1 = single.get(0);
                        ImageItem item = new ImageItem();
                        item.path = localMedia1.getCompressPath();
                        ImagePicker.getInstance().clearSelectedImages();
                        ImagePicker.getInstance().addSelectedImageItem(0, item, true);
                        Intent intent1 = new Intent(activity, ImageCropActivity.class);
                        activity.startActivityForResult(intent1, PHOTOCLIP);
                    }

                }
                break;
            case PHOTOCLIP:
                // Accepts only ImagePicker.RESULT_CODE_ITEMS here, not Activity.RESULT_OK.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    LogUtils.e("base64Head", "result_OK");
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        // Assumes the result list holds at least one item.
                        String path = images.get(0).path;
                        LogUtils.e("base64Head", path == null ? "path为null" : path);
                        if (path != null) {
                            // Shrinks the crop to a small JPEG in the cache folder; null means the
                            // file could not be written.
                            path = compress(path);
                            LogUtils.e("compress", path == null ? "path为null" : path);
                            if (path != null) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                Bitmap head = BitmapFactory.decodeFile(path, options);
                                LogUtils.e("compress", path == null ? "path为null" : path);
                                if (head != null) {
                                    // Line breaks and surrounding whitespace from the encoder are
                                    // stripped so the text fits in a double-quoted JS literal.
                                    String base64Head = BitmapToBase64Util.bitmapToBase64(head).replace("\n", "").replace("\r", "").trim();
                                    // The prefix turns the Base64 into a JPEG data URL the page
                                    // can use directly as an image source.
                                    base64Head = "data:image/jpeg;base64," + base64Head;
                                    LogUtils.e("base64Head", base64Head);
                                    if (version < 18) {
                                        webView.loadUrl("javascript:getPhoto(\"" + base64Head + "\")");
                                    } else {
                                        webView.evaluateJavascript("javascript:getPhoto(\"" + base64Head + "\")", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                LogUtils.e("result-js->", value);

                                            }
                                        });
                                    }

                                }
                            }
                        }
                    }

                }

                break;
            // Like PHOTOCLIP but without the extra crop and compress: the picker's compressed file
            // is decoded and encoded by the local bitmapToBase64 at quality 100, so the data URL
            // can be much larger.
            case ID_PHOTO://身份证拍摄
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> single = PictureSelector.obtainMultipleResult(data);
                    if (single != null) {
                        LocalMedia localMedia1 = single.get(0);
                        String path = localMedia1.getCompressPath();

                        if (path != null) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            Bitmap head = BitmapFactory.decodeFile(path, options);
                            if (head != null) {
                                // bitmapToBase64 uses Base64.DEFAULT, which breaks lines every 76
                                // characters, hence the replace calls.
                                String base64Head = bitmapToBase64(head).replace("\n", "").replace("\r", "").trim();
                                base64Head = "data:image/jpeg;base64," + base64Head;
                                LogUtils.e("base64Head", base64Head);
                                if (version < 18) {
                                    webView.loadUrl("javascript:getPhoto(\"" + base64Head + "\")");
                                } else {
                                    webView.evaluateJavascript("javascript:getPhoto(\"" + base64Head + "\")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            LogUtils.e("result-js->", value);
                                        }
                                    });
                                }

                            }
                        }
                    }

                }
                break;
            default:
                break;
        }
    }


    /**
     * Encodes the bitmap as JPEG at quality 100 and returns it as Base64 with line breaks; returns
     * null for a null bitmap or on IOException. Closing a ByteArrayOutputStream has no effect, so
     * reading its bytes after close and closing it again in finally both work.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Decodes only the bounds first, picks a power-of-two inSampleSize so the larger side comes
     * down to about 295 wide or 413 high, then re-encodes as JPEG, lowering quality until the data
     * is at most 15360 bytes, and writes it to the cache folder under a timestamp name. Returns
     * the file path, or null if writing fails.
     */
    public String compress(String srcPath) {

        float ww = 295f;
        float hh = 413f;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap, so no pixels are loaded.
        opts.inJustDecodeBounds = true;//防止内存溢出，只拿尺寸。
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 1;
        // Images already within 295x413 decode at full size.
        if (w <= ww && h <= hh) {
            size = 1;
        } else {
            // The larger side is divided by its own limit. Example 1200x1600: 1600/413 is about
            // 3.87, log2 is about 1.95, ceil gives 2, so inSampleSize is 4 and the bitmap decodes
            // at about 300x400.
            double scale = w >= h ? w / ww : h / hh;
            double log = Math.log(scale) / Math.log(2);
            double logCeil = Math.ceil(log);
            size = (int) Math.pow(2, logCeil);
        }
        opts.inSampleSize = size;//设置采样率
        bitmap = BitmapFactory.decodeFile(srcPath, opts);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The first pass re-encodes at the current quality before lowering it, so the qualities
        // tried are 100, then 100 again, then 80, 60 and so on until the size fits.
        while (baos.toByteArray().length > 15360) {
            baos.reset();//清空baos   ,重新存储
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 20;//每次降低20的压缩质量
        }

        try {
            // The file name is the current time to the second plus ".jpg".
            String imgName = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + ".jpg";
            File imageFile = new File(getImageCacheDir(activity), imgName);
            FileOutputStream fos = new FileOutputStream(imageFile);
            baos.writeTo(fos);
            return imageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Opens a share board with two WeChat targets; when an item is clicked a web card is built
     * from the URL with title, description and thumbnail taken from ShareResBean and shared
     * through a new ShareAction with mShareListener.
     */
    @JavascriptInterface
    public void MethodForShareURL(final String url) {//分享链接
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Board items are told apart by their display word; the two copy entries
                        // only show a toast and never share.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            activity.showToast("复制文本按钮");
                            return;
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            activity.showToast("复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb(url);
                            web.setTitle(ShareResBean.getInstance().getTitle());//标题
                            web.setDescription(ShareResBean.getInstance().getContent());//描述
                            web.setThumb(new UMImage(activity, ShareResBean.getInstance().getIcon()));  //缩略图
                            new ShareAction(activity).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
        mShareAction.open();
    }

    /**
     * Opens a share board with five platforms; the Base64 text is decoded only when an item is
     * clicked, so malformed input raises IllegalArgumentException at that point rather than when
     * the board opens.
     */
    @JavascriptInterface
    public void MethodForShareImg(final String base64){//分享图片
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            activity.showToast("复制文本按钮");
                            return;
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            activity.showToast("复制链接按钮");
                        } else {
                            UMImage image = new UMImage(activity, Base64.decode(base64, Base64.DEFAULT));//图片数据
                            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                            new ShareAction(activity)
                                    .withMedia(image)
                                    .withText("图片")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener).share();
                        }
                    }
                });
        mShareAction.open();
    }


    /**
     * Shows toasts for share outcomes: the success and error toasts are suppressed for the listed
     * platforms, while cancel always shows one.
     */
    private class CustomShareListener implements UMShareListener {

        private WeakReference<HnBaseWebViewActivity> mActivity;

        private CustomShareListener(HnBaseWebViewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by its enum name string.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                activity.showToast(platform + " 收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    activity.showToast("操作成功");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                activity.showToast(" 分享失败啦" + t.toString());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            activity.showToast("分享失败  操作取消");
        }
    }

    /**
     * Packs title, money and payment into a Bundle and starts the activity class registered in
     * ActivityMapData under "paymentPasswordActivity"; a missing entry or a value that is not a
     * Class fails at this cast.
     */
    @JavascriptInterface
    public void pushMedicalInsurancePayView(String title, String money, String payment) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("money", money);
        bundle.putString("payment", payment);

        /*
         * 跳转到密码输入页面
         * */
        activity.startActivity((Class<?>) ActivityMapData.getInstance().get("paymentPasswordActivity"), bundle);
    }

    /**
     * The four fastCredit methods differ only in the type code, "0", "01", "02" or "03", which
     * openBankSDK passes on.
     */
    @JavascriptInterface
    public void fastCredit(String mchId) {
        openBankSDK("0", mchId);
    }

    /**
     * Needs userInfo to be non-null; the login token comes from the /GASPD/getToken route and the
     * remaining details from userInfo.
     */
    private void openBankSDK(String type, String mchId) {
        BankUtils.getInstance().toOpenBank(activity, type,
                userInfo.getLoginAccountId(), userInfo.getName(), userInfo.getIdcard(),
                CCBRouter.getInstance().build("/GASPD/getToken").go().toString(), userInfo.getPhone(), mchId);
    }

    @JavascriptInterface
    public void fastCreditDetail(String mchId) {
        openBankSDK("01", mchId);
    }

    @JavascriptInterface
    public void fastCreditRecharge(String mchId) {
        openBankSDK("02", mchId);
    }

    @JavascriptInterface
    public void fastCreditWithdraw(String mchId) {
        openBankSDK("03", mchId);
    }

    /**
     * Logs and forwards to payforOthera on the same background thread.
     */
    @JavascriptInterface
    public void PayforOthers(String params) {//支付
        LogUtils.e("PayforOthers", params);
        payforOthera(params);
    }

    /**
     * startMore and CallAppFunction both pass their string to the same listener method.
     */
    @JavascriptInterface
    public void startMore(String activty) {
        if (mOnFpJumpListener != null) {
            mOnFpJumpListener.setActivty(activty);
        }

    }

    @JavascriptInterface
    public void CallAppFunction(String params) {
        if (mOnFpJumpListener != null) {
            mOnFpJumpListener.setActivty(params);
        }

    }

    @JavascriptInterface
    public void challengeLoginSuccess(String userToken, String userName, String userUnits) {
    }

    /**
     * Builds a fixed-order query string from the parsed bean, signs the full string including PUB
     * with a lowercase MD5, then sends it without the PUB part and with &MAC appended. Example:
     * the hash covers "...&TYPE=1&PUB=k&GATEWAY=0...", while CcbMorePay receives
     * "...&TYPE=1&GATEWAY=0...&THIRDAPPINFO=comccbgovpayzwfw&MAC=<hash>".
     */
    public void payforOthera(String params) {//支付
        LogUtils.e("params", params);
        // Parsing happens before the try block, so malformed JSON throws out of this method
        // instead of reaching the toast below.
        YangLaoPingTaiBean yangLaoPingTaiBean = JSON.parseObject(params, YangLaoPingTaiBean.class);
        try {
            StringBuilder sb = new StringBuilder();

            sb.append("MERCHANTID=" + yangLaoPingTaiBean.getMerchantid());//商户号
            sb.append("&POSID=" + yangLaoPingTaiBean.getPosid());//柜台号
            sb.append("&BRANCHID=" + yangLaoPingTaiBean.getBranchid());//分行号
            sb.append("&ORDERID=" + yangLaoPingTaiBean.getOrderid());//订单号
            sb.append("&PAYMENT=" + yangLaoPingTaiBean.getPayment());//支付金额
            sb.append("&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1");
            sb.append("&PUB=" + yangLaoPingTaiBean.getPub());
            sb.append("&GATEWAY=0&CLIENTIP=&REGINFO=xiaofeixia&PROINFO=digital&REFERER=");
            sb.append("&THIRDAPPINFO=comccbgovpayzwfw");

            String md5Str = MD5Encoder.getMD5Str(sb.toString()).toLowerCase();//MD5加密
            // value1 keeps everything before &PUB and value2 everything from &GATEWAY on, which
            // removes the PUB field from the sent string.
            String value1 = sb.toString().substring(0, sb.toString().indexOf("&PUB"));//截取PUB之前的内容
            String value2 = sb.toString().substring(sb.toString().indexOf("&GATEWAY"));//截取GATEWAY及之后的内容
            String value3 = value1 + value2 + "&MAC=" + md5Str;

            CcbMorePay.getInstance().pay(activity, value3, new MyCcbPayResultListener(yangLaoPingTaiBean));

        } catch (Exception e) {
            activity.showToast("后台数据错误，请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * Returns JSON such as {"success":true,"result":{"tradeNo":"A1","success":"y"}} for true and
     * order "A1"; key order follows the HashMap and may vary.
     */
    public String stitchingParams(boolean issucess, String tradeNo) {//对返回对数据进行拼接
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("tradeNo", tradeNo);
        resultMap.put("success", issucess ? "y" : "n");

        HashMap<String, Object> ret = new HashMap<>();
        ret.put("success", issucess);
        ret.put("result", resultMap);

        return JSON.toJSONString(ret).toString();
    }

    /**
     * Collects the stored profile values and token into a JSON object and passes it as a string to
     * ReturnUser on the UI thread; the argument is not used.
     */
    @JavascriptInterface
    public void QueryUser(String iscard) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userName", SDSharedPreferencesData.getName(activity));
        jsonObject.put("userId", SDSharedPreferencesData.getUUID(activity));
        jsonObject.put("userPhone", SDSharedPreferencesData.getMobile(activity));
        jsonObject.put("cardNo", SDSharedPreferencesData.getPapersNumb(activity));
        jsonObject.put("cardType", SDSharedPreferencesData.getPapersType(activity));
        jsonObject.put("userLoginName", SDSharedPreferencesData.getLoginName(activity));
        jsonObject.put("isAuthUser", SDSharedPreferencesData.getIsAuthUser(activity));
        jsonObject.put("userToken", SDSharedPreferencesData.getToken(activity));
        String s1 = "'" + jsonObject.toJSONString() + "'";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (version < 18) {
                    webView.loadUrl("javascript:ReturnUser(\"" + jsonObject.toJSONString() + "\")");
                } else {
                    webView.evaluateJavascript("javascript:ReturnUser('" + jsonObject.toJSONString() + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.e("longer", value);
                        }
                    });
                }
            }
        });

    }

    /**
     * Writes the four values to preferences, then posts ChallengeBean(1) on the default EventBus
     * and finishes the host activity, so the writes happen before any subscriber receives the
     * event.
     */
    @JavascriptInterface
    public void getChallengeUserInfo(String name, String school, String college, String token) {
        SDSharedPreferencesData.setChallengeCollege(activity, college);
        SDSharedPreferencesData.setChallengeNanme(activity, name);
        SDSharedPreferencesData.setChallengeSchool(activity, school);
        SDSharedPreferencesData.setChallengeToken(activity, token);
        EventBus.getDefault().post(new ChallengeBean(1));
        activity.finish();
    }

    /**
     * On the UI thread, opens SDKWebViewActivity with the URL and versionflag "1" under request
     * code 10010.
     */
    @JavascriptInterface
    public void paymentBridge(String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String versionflag = "1";

                Intent intent = new Intent();
                if (versionflag.equals("1")) {
                    intent.putExtra("versionflag", versionflag);
                    intent.putExtra("url", url);
                    intent.setClass(DefaultJavascriptInterface.this.activity, SDKWebViewActivity.class);
                    activity.startActivityForResult(intent, 10010);
                }
            }
        });
    }

    /**
     * Keeps the order bean so the order id can be sent back to the page with the result.
     */
    public class MyCcbPayResultListener implements CcbPayResultListener {
        private final YangLaoPingTaiBean yangLaoPingTaiBean;

        public MyCcbPayResultListener(YangLaoPingTaiBean yangLaoPingTaiBean) {
            this.yangLaoPingTaiBean = yangLaoPingTaiBean;
        }

        @Override
        public void onSuccess(Map<String, String> resultMap) {
            LogUtils.e("政融支付回调结果", "成功 --" + JSON.toJSONString(resultMap));
            String falg = "";
            // Continues only when the map is non-null, "code" is absent or not "-1", and
            // "epayStatus" is absent or non-empty; for example {"code":"-1"} is ignored and the
            // page gets no callback.
            if (resultMap != null && (!resultMap.containsKey("code") || !"-1".equals(resultMap.get("code"))) &&
                    (!resultMap.containsKey("epayStatus") || !"".equals(resultMap.get("epayStatus")))) {
                // Error-message keys take priority and only show a toast; the page is not called
                // back in that case.
                if (resultMap.containsKey("ERRMSG")) {
                    activity.showToast(resultMap.get("ERRMSG"));
                } else if (resultMap.containsKey("ERRORMSG")) {
                    activity.showToast(resultMap.get("ERRORMSG"));
                } else {
                    // SUCCESS "Y" or "true" gives "1" and "N" or "false" gives "0"; STATUS "Y" or
                    // "N" works the same; with neither key the payment counts as successful. Any
                    // other value, such as SUCCESS "U", leaves the flag empty and takes the
                    // failure branch.
                    if (resultMap.containsKey("SUCCESS")) {
                        if ("Y".equals(resultMap.get("SUCCESS"))) {
                            falg = "1";
                        } else if ("N".equals(resultMap.get("SUCCESS"))) {
                            falg = "0";
                        } else if ("true".equals(resultMap.get("SUCCESS"))) {
                            falg = "1";
                        } else if ("false".equals(resultMap.get("SUCCESS"))) {
                            falg = "0";
                        }
                    } else if (resultMap.containsKey("STATUS")) {
                        if ("Y".equals(resultMap.get("STATUS"))) {
                            falg = "1";
                        } else if ("N".equals(resultMap.get("STATUS"))) {
                            falg = "0";
                        }
                    } else {
                        falg = "1";
                    }
                    // Both outcomes call getPayforOthers with the stitchingParams JSON as an
                    // object literal.
                    if (falg.equals("1")) {
                        if (version < 18) {
                            webView.loadUrl("javascript:getPayforOthers(" + stitchingParams(true, yangLaoPingTaiBean.getOrderid()) + ")");
                        } else {
                            String script = "javascript:getPayforOthers(" + stitchingParams(true, yangLaoPingTaiBean.getOrderid()) + ")";
                            LogUtils.e("script", script);
                            webView.evaluateJavascript(script, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.e("result-js->", value);
                                }
                            });
                        }
                    } else {
                        if (version < 18) {
                            webView.loadUrl("javascript:getPayforOthers(" + stitchingParams(false, yangLaoPingTaiBean.getOrderid()) + ")");
                        } else {
                            String script = "javascript:getPayforOthers(" + stitchingParams(false, yangLaoPingTaiBean.getOrderid()) + ")";
                            LogUtils.e("script", script);
                            webView.evaluateJavascript(script, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogUtils.e("result-js->", value);
                                }
                            });
                        }
                    }

                }
            }

        }

        @Override
        public void onFailed(String message) {
            // Only shows the message; the page is not called back on failure.
            activity.showToast(message);
            LogUtils.e("onFailed", message);
        }
    }

    /**
     * Receives the raw title string from getTitle.
     */
    public interface onGetToolBarTitleListener {
        void setToolBarTitle(String title);
    }

    /**
     * Receives the number from callPhone before the call-phone permission is requested.
     */
    public interface OnPhoneNumberListener {
        void setPhoneNumber(String phoneNumber);
    }

    /**
     * isBase64 is "0" when called from LiveFace and "1" from LiveFaceWithBase64.
     */
    public interface OnIsCardListener {
        void setIsCard(String isSingle, String isBase64);
    }

    /**
     * Receives the page's Base64 image before storage permissions are requested.
     */
    public interface SaveImgBase64Listener {
        void setBase64Img(String base64Img);
    }

    /**
     * Called with true after the mini-program launch request has been sent.
     */
    public interface OnIsXCXJumpListener {//跳转微信小程序
        void setIsXCXJump(boolean isXCXJump);
    }

    /**
     * Receives the raw strings from startMore and CallAppFunction.
     */
    public interface OnFpJumpListener {
        void setActivty(String Activty);
    }


}
