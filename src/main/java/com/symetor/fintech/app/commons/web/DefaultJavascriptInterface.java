/*
 * Connects a WebView page to native features. Each @JavascriptInterface method can be called from
 * the page's script, and results go back by running named global JavaScript functions, through
 * loadUrl when the SDK is below 18 and through evaluateJavascript otherwise. Many bridge methods
 * only hand their argument to a listener that the host registered, then call
 * activity.accessPermissions with a request code from the constants below.
 * onActivityInterfaceResult turns scanner, picker and crop results into calls to ResideCode or
 * getPhoto. mAudioManager and voiceTextStr are shared between bridge methods and the ChatUtils
 * callbacks, and payments run from PayforOthers through payforOthera to CcbMorePay, whose answer
 * MyCcbPayResultListener reports to getPayforOthers.
 */
package com.symetor.fintech.app.commons.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.ccbnetpay.CcbMorePay;
import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.chat.ChatUtils;
import com.symetor.fintech.app.commons.chat.MySpeechError;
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
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the recognizer listener so that, once appStartVoice registers this object with
 * ChatUtils, the speech callbacks from Init through onError receive the recognizer's events and
 * forward them to AppEndVoiceRecord on the page.
 */
public class DefaultJavascriptInterface implements ChatUtils.ChatRecognizerListener {
    /**
     * 页面跳转请求码
     */
    public static final int SCAN_CAMERA = 1001;
    /**
     * REGULEPHOTO is the PictureSelector result code from AppRegulePhoto, and its result then
     * opens the crop screen under PHOTOCLIP.
     */
    public static final int REGULEPHOTO = 1002;
    /**
     * PHOTOCLIP is the code that ImageCropActivity is started with, and its result is matched
     * against ImagePicker.RESULT_CODE_ITEMS rather than RESULT_OK.
     */
    public static final int PHOTOCLIP = 1003;
    /**
     * ID_PHOTO is the PictureSelector result code from obtainIDPhoto, where cropping already
     * happens inside the picker.
     */
    public static final int ID_PHOTO = 1100;
    /**
     * Although it sits with the page codes, AUDIO_PERMISSION_CODE is only used as a permission
     * request code, by startRecord.
     */
    public static final int AUDIO_PERMISSION_CODE = 1004;

    /**
     * 权限请求码
     */
    public static final int CALL_PHONE_PERMISSION = 2000;
    /**
     * LiveFace and LiveFaceWithBase64 both request under CAMERA_PERMISSION, and the "0" or "1"
     * flag they set on the listener first is what tells the two apart.
     */
    public static final int CAMERA_PERMISSION = 2001;
    public static final int LOCATION_PERMISSION = 2002;
    public static final int VOICE_PERMISSION = 2003;
    /**
     * WRITE_READ is requested by HsavePictureToLocation after the base64 image has been handed to
     * saveImgBase64Listener.
     */
    public static final int WRITE_READ = 2004;
    /**
     * FILE_WRITE_READ is requested by downPdf after the file name and data have been handed to
     * saveFileBase64Listener.
     */
    public static final int FILE_WRITE_READ = 2005;

    /**
     * Read once when the object is built, and every JS callback branches on it: below 18 a
     * javascript: URL goes to loadUrl, and otherwise the same script goes to evaluateJavascript
     * with a logging callback.
     */
    final int version = Build.VERSION.SDK_INT;

    /**
     * Requested as a group by AppRegulePhoto and obtainIDPhoto (request code 9999) and by both
     * LiveFace methods (CAMERA_PERMISSION).
     */
    private final String[] PERMISSIONS_1 = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Requested by AppStartVoiceRecord under VOICE_PERMISSION.
     */
    private final String[] PERMISSIONS_2 = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };
    /**
     * Requested by callPhone under CALL_PHONE_PERMISSION.
     */
    private final String[] PERMISSIONS_3 = new String[]{
            Manifest.permission.CALL_PHONE
    };
    /**
     * Requested by startRecord under AUDIO_PERMISSION_CODE.
     */
    private final String[] AUDIO_PERMISSION = new String[]{
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //UM分享相关
    private UMShareListener mShareListener;
    /**
     * Every result sent back to the page is a script run on this view.
     */
    private BaseWebView webView;
    private BaseWebViewActivity activity;
    /**
     * The share methods replace mShareAction and mShareListener on each call, so only the most
     * recently opened share board is held.
     */
    private ShareAction mShareAction;
    private Bitmap bitmap = null;

    //录音相关
    private AudioManager mAudioManager;

    //语音唤醒
    private ChatUtils chatUtils;
    /**
     * Cleared by onEndOfSpeech, onWakeUp and onError.
     */
    private boolean isStart = false;
    /**
     * Holds recognizer text across partial results. onResult appends to it and sends the whole
     * buffer on the final result, and onEndOfSpeech empties it.
     */
    private String voiceTextStr = "";
    /**
     * getTitle, callPhone, LiveFace, LiveFaceWithBase64, HsavePictureToLocation, downPdf and
     * AppPushToMiniProgram use their listener without a null check, so the host must register each
     * listener through its setter before the page calls these methods. Only mOnFpJumpListener is
     * checked for null.
     */
    private OnIsCardListener isCardListener;
    private OnIsXCXJumpListener isXCXJumpListener;
    private SaveImgBase64Listener saveImgBase64Listener;
    private SaveFileBase64Listener saveFileBase64Listener;
    private OnPhoneNumberListener onPhoneNumber;
    private onGetToolBarTitleListener onGetToolBarTitleListener;
    private OnFpJumpListener mOnFpJumpListener;
    /**
     * Read once in the constructor. openBankSDK uses this reference and does not look MemoryData
     * up again.
     */
    private UserInfoResponseBean userInfo;
    public void setOnGetToolBarTitleListener(onGetToolBarTitleListener onGetToolBarTitleListener) {
        this.onGetToolBarTitleListener = onGetToolBarTitleListener;
    }


    /**
     * Receives the page's number before the call permission request, so the number is already
     * stored when the CALL_PHONE_PERMISSION result is handled.
     */
    public interface OnPhoneNumberListener {
        void setPhoneNumber(String number);
    }


    public void setOnPhoneNumber(OnPhoneNumberListener onPhoneNumber) {
        this.onPhoneNumber = onPhoneNumber;
    }

    public void setOnIsCardListener(OnIsCardListener isCardListener) {
        this.isCardListener = isCardListener;
    }

    public void setOnSaveImgBase64Listener(SaveImgBase64Listener saveImgBase64Listener) {
        this.saveImgBase64Listener = saveImgBase64Listener;
    }
    public void setOnSaveFileBase64Listener(SaveFileBase64Listener saveFileBase64Listener) {
        this.saveFileBase64Listener = saveFileBase64Listener;
    }
    public void setOnIsXCXJump(OnIsXCXJumpListener isXCXJump) {
        this.isXCXJumpListener = isXCXJump;
    }


    public void setOnFpJumpListener(OnFpJumpListener onFpJumpListener) {
        this.mOnFpJumpListener = onFpJumpListener;
    }

    /**
     * isStr is "0" from LiveFace and "1" from LiveFaceWithBase64, and isCard is the page's raw
     * argument.
     */
    public interface OnIsCardListener {
        void setIsCard(String isCard, String isStr);
    }

    public interface onGetToolBarTitleListener {
        void setToolBarTitle(String title);
    }

    /**
     * Receives true right after a mini-program launch request has been sent.
     */
    public interface OnIsXCXJumpListener {
        void setIsXCXJump(boolean isJump);
    }

    /**
     * Receives the raw string passed by startMore or CallAppFunction.
     */
    public interface OnFpJumpListener {
        void setActivty(String obj);
    }

    public DefaultJavascriptInterface(BaseWebViewActivity activity, BaseWebView webView) {
        this.activity = activity;
        this.webView = webView;
        // A user must be in MemoryData at this point, because openBankSDK later reads fields from
        // userInfo without a null check.
        userInfo = MemoryData.getInstance().getUserInfo();
    }

    /**
     * Receives the page's base64 image before the storage permission request under WRITE_READ.
     */
    public interface SaveImgBase64Listener {
        void setBase64Img(String base64Img);
    }
    /**
     * Receives the file name and the base64 data with its prefix text removed, before the request
     * under FILE_WRITE_READ.
     */
    public interface SaveFileBase64Listener {
        void setBase64File(String fileName,String base64);
    }

    /**
     * Builds a key=value query string from the parsed bean plus fixed fields, signs it, and starts
     * the CcbMorePay SDK. The parse happens before the try, so only failures after parsing, such
     * as a null bean, lead to the toast.
     */
    public void payforOthera(final String params){
        LogUtils.e("params", params);
        // A null bean, which a JSON literal null gives, throws NullPointerException in the first
        // getter inside the try and ends in the toast.
        final YangLaoPingTaiBean yangLaoPingTaiBean = JSON.parseObject(params, YangLaoPingTaiBean.class);
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("MERCHANTID=" + yangLaoPingTaiBean.getMerchantid());
            sb.append("&POSID=" + yangLaoPingTaiBean.getPosid());
            sb.append("&BRANCHID=" + yangLaoPingTaiBean.getBranchid());
                sb.append("&ORDERID=" + yangLaoPingTaiBean.getOrderid());
            sb.append("&PAYMENT=" + yangLaoPingTaiBean.getPayment());
            // These are fixed fields that are part of both the signed text and the submitted text.
            sb.append("&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1");
            sb.append("&PUB=" + yangLaoPingTaiBean.getPub());
            sb.append("&GATEWAY=0&CLIENTIP=&REGINFO=xiaofeixia&PROINFO=digital&REFERER=");
            sb.append("&THIRDAPPINFO=comccbgovpayzwfw");
            // MAC 由包含 PUB 的完整参数计算，提交的参数中去掉 PUB
            String md5Str = MD5Encoder.getMD5Str(sb.toString()).toLowerCase();
            // The "&PUB=…" segment is cut out. For example, with PUB=abc the MD5 is taken over
            // "…&TYPE=1&PUB=abc&GATEWAY=0…", but the SDK gets
            // "…&TYPE=1&GATEWAY=0…&THIRDAPPINFO=comccbgovpayzwfw&MAC=<lower-case hex>". indexOf
            // finds the first "&PUB", so a PUB-like text inside an earlier value would move the
            // cut.
            String value1 = sb.toString().substring(0, sb.toString().indexOf("&PUB"));
            String value2 = sb.toString().substring(sb.toString().indexOf("&GATEWAY"));
            String value = value1 + value2 + "&MAC=" + md5Str;
            // The listener keeps the bean so it can echo the order id back to the page in
            // getPayforOthers.
            CcbMorePay.getInstance().pay(activity, value, new MyCcbPayResultListener(yangLaoPingTaiBean));
        } catch (Exception e) {
            activity.showToast("后台数据错误，请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * Configures the ImagePicker singleton that ImageCropActivity reads when the PHOTOCLIP crop
     * starts, so it must run before that activity is opened.
     */
    private void initImagePicker() {
        DisplayMetrics dis = ScreenUtils.getDisplayMetrics(activity);
        // The cast truncates the density. A density of 3.0 gives a 885 x 1239 px crop box, and
        // 2.75 becomes 2, which gives 590 x 826.
        int xt = (int) dis.density;
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);                      //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(xt * 295);              //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(xt * 413);             //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The saved crop is always 295 x 413 px, whatever the on-screen box size. compress later
        // uses the same 295 and 413 as its targets.
        imagePicker.setOutPutX(295);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(413);                       //保存文件的高度。单位像素
        imagePicker.setCropCacheFolder(getImageCacheDir(activity));
    }

    /**
     * Uses the "llbt_disk_cache" subfolder of PictureSelector's disk cache directory. It is shared
     * by the crop cache and the files written by compress.
     */
    private File getImageCacheDir(Context activity) {
        return getImageCacheDir(activity, "llbt_disk_cache");
    }

    /**
     * mkdirs returns false when the folder already exists, so the exists/isDirectory check is what
     * accepts an existing folder. The method returns null only when the folder can be neither made
     * nor found.
     */
    @Nullable
    public File getImageCacheDir(Context activity, String cacheName) {
        String cacheDir = PictureFileUtils.getDiskCacheDir(activity);
        File file = new File(cacheDir);

        if ((file == null)) {
            return null;
        } else {
            File mCropFile = new File(file, cacheName);
            boolean isFileCreateSuccess = mCropFile.mkdirs();
            if (isFileCreateSuccess || (mCropFile.exists() && mCropFile.isDirectory())) {
                return mCropFile;
            }
            return null;
        }
    }

    /**
     * 关闭当前页面
     *
     * @param str
     */
    @JavascriptInterface
    public void PopToApp(String str) {
        // Finishes the host activity through AppManager's activity stack.
        AppManager.getAppManager().finishActivity(activity);
    }

    /**
     * 扫码
     *
     * @param str
     */
    @JavascriptInterface
    public void ScanQRCode(String str) {
        // Only requests the camera permission. The same code, SCAN_CAMERA, selects the branch that
        // receives the scan result in onActivityInterfaceResult.
        activity.accessPermissions("获取相机相关权限", SCAN_CAMERA, new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 传值给H5工具栏
     *
     * @param str
     */
    @JavascriptInterface
    public void getTitle(String str) {
        // Hands the page's title to the host's listener.
        onGetToolBarTitleListener.setToolBarTitle(str);
    }

    /**
     * 定位
     *
     * @param str
     */
    @JavascriptInterface
    public void locateAction(String str) {
        // Requests coarse and fine location under LOCATION_PERMISSION, and nothing else happens
        // here.
        activity.accessPermissions("获取定位相关权限", LOCATION_PERMISSION, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * 查看PDF
     *
     * @param str
     */
    @JavascriptInterface
    public void LookPDF(String str) {
        // Opens the URL with ACTION_VIEW, so the system picks an app that can show it.
        // startActivity throws ActivityNotFoundException when no app matches.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        activity.startActivity(browserIntent);
    }

    /**
     * 调取相册
     *
     * @param str
     */
    @JavascriptInterface
    public void AppRegulePhoto(String str) {
        // The permission request and the gallery launch run back to back, and the gallery does not
        // wait for the grant result. Cropping is off here because the crop is done afterwards by
        // ImageCropActivity under PHOTOCLIP.
        activity.accessPermissions("获取必要权限", 9999, PERMISSIONS_1);
        // Prepares the picker settings that the later PHOTOCLIP crop step uses.
        initImagePicker();
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .previewEggs(true)//预览时底部显示所有已选照片的缩略图
                .forResult(REGULEPHOTO);//结果回调onActivityResult code
    }

    /**
     * 调取相册并裁剪证件照
     *
     * @param str
     */
    @JavascriptInterface
    public void obtainIDPhoto(String str) {
        // Unlike AppRegulePhoto, cropping happens inside PictureSelector, so the ID_PHOTO result
        // is encoded directly and never goes through ImagePicker or compress.
        activity.accessPermissions("获取必要权限", 9999, PERMISSIONS_1);
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .previewEggs(true)//预览时底部显示所有已选照片的缩略图
                .forResult(ID_PHOTO);//结果回调onActivityResult code
    }

    @JavascriptInterface
    public void requestTempToken(String str) {
        // Request code 0 is passed through to the callback unchanged. Both outcomes report to
        // requestTempTokenCallBack with an isSuccess of "YES" or "NO".
        AuthApiHelper.getInstance().authCrtAccessLinkForUserTmp(0, new HttpCallback() {
            @Override
            public void onHttpStart() {

            }

            @Override
            public void onHttpSuccess(int requestCode, Object result) {
                // Success sends, for example, {"isSuccess":"YES","tempToken":"<token>"} as an
                // object literal. The cast requires the result to be a String.
                Map<String, String> resultParamsMap = new HashMap<>();
                resultParamsMap.put("isSuccess", "YES");
                resultParamsMap.put("tempToken", (String) result);
                String resultParams = JSON.toJSON(resultParamsMap).toString();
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
                // Failure sends isSuccess "NO" with an empty tempToken, so the page receives the
                // same two keys in both outcomes.
                Map<String, String> resultParamsMap = new HashMap<>();
                resultParamsMap.put("isSuccess", "NO");
                resultParamsMap.put("tempToken", "");
                String resultParams = JSON.toJSON(resultParamsMap).toString();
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

    /***
     * 查看ofd格式文件
     * */
    @JavascriptInterface
    public void previewOfd(String viewUrl) {
        // Opens the viewer URL with ACTION_VIEW, just as LookPDF does.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl));
        activity.startActivity(intent);
    }

    /**
     * 申请语音相关权限
     *
     * @param base64
     */
    @JavascriptInterface
    public void AppStartVoiceRecord(String base64) {
        // Only requests the permissions. The recognizer itself starts in appStartVoice, which is
        // not exposed to the page.
        activity.accessPermissions("获取语音相关权限", VOICE_PERMISSION, PERMISSIONS_2);
    }

    @JavascriptInterface
    public void startRecord() {
        // Created once and reused, so repeated startRecord calls keep the same recorder and its
        // file path.
        if (mAudioManager == null) {
            mAudioManager = new AudioManager(activity);
        }
        // Recording starts only when doRecord runs, which is not a bridge method.
        activity.accessPermissions("获取录音相关权限", AUDIO_PERMISSION_CODE, AUDIO_PERMISSION);
    }

    /**
     * Does nothing if startRecord has never created the recorder.
     */
    public void doRecord() {
        if (mAudioManager != null) {
            mAudioManager.startRecord();
        }
    }

    /**
     * Does nothing if startRecord has never created the recorder.
     */
    @JavascriptInterface
    public void stopRecord() {
        if (mAudioManager != null) {
            mAudioManager.stopRecord();
        }
    }

    /**
     * startRecord must have run first, because audioToBase64 dereferences mAudioManager. The
     * encoding runs twice, and only the second result is sent.
     */
    @JavascriptInterface
    public void audioUpload() {
        audioToBase64();
        String str = audioToBase64();
        // Bridge methods run on a WebView-owned thread, so post moves evaluateJavascript onto the
        // UI thread. NO_WRAP base64 contains only letters, digits, '+', '/' and '=', so placing it
        // inside double quotes needs no escaping.
        webView.post(() -> webView.evaluateJavascript("javascript:getRecordData(\"" + str + "\")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        }));
    }

    /**
     * Reads the whole recording into memory and encodes it as one base64 line. If the file cannot
     * be read, the result is the empty string.
     */
    public String audioToBase64() {
        String audioPath = mAudioManager.getFilePath();
        File file = new File(audioPath);
        long fileLength = file.length();
        byte[] fileContent = null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            // The array is sized from file.length(), so a file larger than Integer.MAX_VALUE bytes
            // would overflow this cast.
            fileContent = new byte[(int) fileLength];
            fin.read(fileContent);
        } catch (IOException e) {
            LogUtils.e(e.toString());
            // A missing file raises FileNotFoundException, which lands here and gives an empty
            // array, so the result is "".
            fileContent = new byte[0];
        } finally {
            try {
                // When opening the file failed, fin is still null, and the NullPointerException
                // from close is absorbed by the catch of Exception below.
                fin.close();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
        String encodedfile = null;
        encodedfile = Base64.encodeToString(fileContent, Base64.NO_WRAP);
        return encodedfile;
    }

    /**
     * 开始语音识别
     */
    public void appStartVoice() {
        // The listener is set before init and start, so callbacks raised during either call
        // already reach this object.
        chatUtils = ChatUtils.getInstance();
        chatUtils.setChatRecognizerListener(this);
        chatUtils.ChatSpeechRecognizerInit(activity);
        chatUtils.ChatSpeechRecognizerStart();
    }

    /**
     * 结束语音识别
     *
     * @param base64
     */
    @JavascriptInterface
    public void AppShouldEndVoice(String base64) {
        // chatUtils stays null until appStartVoice has run, and stopping is skipped unless the
        // recognizer reports that it is listening.
        if (chatUtils != null && chatUtils.RecognizerIsListening()) {
            chatUtils.RecognizerStopListening();
        }
    }

    /**
     * uri打开微信小程序
     *
     * @param path, miniProgramType, userName
     */
    @JavascriptInterface
    public void AppPushToMiniProgram(String path, String miniProgramType, String userName) {
        // When WeChat is missing, the page gets MiniProgramCallBack with the message. On success
        // there is no page callback, only the listener flag.
        boolean isInstall = isWeChatAppInstalled(activity);
        if (!isInstall) {
            activity.showToast("未安装微信,无法跳转微信小程序");
            if (version < 18) {
                webView.loadUrl("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")");
            } else {
                // The call is posted so that evaluateJavascript runs on the UI thread and not on
                // the bridge thread.
                webView.post(() -> webView.evaluateJavascript("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                }));
            }
        } else {
            // The same app id from MemoryData is used here and in isWeChatAppInstalled.
            String appId = MemoryData.getInstance().getWxMiniappKey();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            // Integer.parseInt throws NumberFormatException for text that is not a number, such as
            // "" or "dev", before any request is sent.
            req.miniprogramType = Integer.parseInt(miniProgramType);//正式版:0，测试版:1，体验版:2
            req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            api.sendReq(req);
            // The flag is set whatever sendReq returned.
            isXCXJumpListener.setIsXCXJump(true);
        }
    }

    /**
     * 判断手机是否已安装微信app
     *
     * @param context
     * @return
     */
    public static boolean isWeChatAppInstalled(Context context) {
        // 取得到应用程序的APPKey 值
        String appId = MemoryData.getInstance().getWxMiniappKey();
        // First asks the WeChat SDK. It returns true only if the app is installed and its API
        // level supports launching mini programs.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        boolean installed = false;
        // If the SDK check fails, the installed-package list is scanned as well, so an installed
        // but older WeChat still counts as installed.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT) {
            installed = true;
        } else {
            // 再通过已安装应用列表检测
            PackageManager manager = context.getPackageManager();
            List<PackageInfo> pinfo = manager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    // The package name comparison ignores case, and the scan stops at the first
                    // match.
                    if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                        installed = true;
                        break;
                    }
                }
            }
        }
        return installed;
    }


    /**
     * 拨打电话
     *
     * @param str
     */
    @JavascriptInterface
    public void callPhone(String str) {
        // Stores the number before the permission request, so it is ready when the
        // CALL_PHONE_PERMISSION result is handled.
        onPhoneNumber.setPhoneNumber(str);
        activity.accessPermissions("获取拨打电话权限", CALL_PHONE_PERMISSION, PERMISSIONS_3);
    }

    /**
     * 方法名称: 人脸图片采集
     * 入参：string
     */
    @JavascriptInterface
    public void LiveFace(String str) {
        // Flag "0" marks this path, and LiveFaceWithBase64 sends "1" under the same request code.
        isCardListener.setIsCard(str, "0");
        activity.accessPermissions("获取摄像头信息", CAMERA_PERMISSION, PERMISSIONS_1);
    }

    @JavascriptInterface
    public void LiveFaceWithBase64(String str) {
        isCardListener.setIsCard(str, "1");
        activity.accessPermissions("获取摄像头信息", CAMERA_PERMISSION, PERMISSIONS_1);
    }


    /**
     * 保存图片到相册
     *
     * @param base64Img
     */
    @JavascriptInterface
    public void HsavePictureToLocation(String base64Img) {
        // The image is handed over before the storage permission request, so whoever handles
        // WRITE_READ already has the data.
        saveImgBase64Listener.setBase64Img(base64Img);
        final String[] PERMISSIONS_4 = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        activity.accessPermissions("获取保存图片相关权限", WRITE_READ, PERMISSIONS_4);
    }

    /**
     * 跳转登陆页面
     *
     * @param str
     */
    @JavascriptInterface
    public void AppReturnToLoginPage(String str) {
        // Looks up the Class registered under "loginActivity" in ActivityMapData and casts it to a
        // raw Class for the activity's startActivity.
        activity.startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
    }

    /**
     * 查询密钥字符串
     *
     * @param str
     */
    @JavascriptInterface
    public void QueryKeyCipher(String str) {
        // Runs on the main looper. It builds three values from router lookups and passes them as
        // one object literal to ReturnKeyCipher.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            Map<String, String> resultParamsMap = new HashMap<>();
            // Each router value is cast to String, so a route that returns another type throws
            // ClassCastException on the main thread.
            resultParamsMap.put("pbe", (String) CCBRouter.getInstance().build("/GASPD/getPbe").value());
            resultParamsMap.put("dynamicPassword", (String) CCBRouter.getInstance().build("/GASPD/getDynamicPassword").value());
            resultParamsMap.put("keyCipher", (String) CCBRouter.getInstance().build("/GASPD/getKeyCipher").value());
            String resultParams = JSON.toJSON(resultParamsMap).toString();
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

    @JavascriptInterface
    public void downPdf(String fileName, String imgBase64) {
        // replaceAll takes a regex, but this text has no regex metacharacters, so it removes every
        // literal occurrence.
        String img = imgBase64.replaceAll("ion/octet-stream;base64,", "");
        saveFileBase64Listener.setBase64File(fileName,img);
        final String[] PERMISSIONS_4 = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        activity.accessPermissions("获取保存文件相关权限", FILE_WRITE_READ, PERMISSIONS_4);
    }


    /**
     * Handles four request codes and sends each outcome to the page. Any other code, or a result
     * that fails a check, falls through with no page callback.
     */
    public void onActivityInterfaceResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SCAN_CAMERA:
                if (data != null) {
                    // Reads the scanner's text from the "result" extra.
                    String result = data.getStringExtra("result");
                    LogUtils.e("result-->", result);
                    // CRLF pairs become spaces. For example, "A\r\nB" becomes "A B".
                    result = result.replaceAll("\r\n", " ");
                    LogUtils.e("result-->", result);
                    // 扫码内容作为 JS 字符串字面量传入，避免脚本注入
                    if (version < 18) {
                        // toJSONString quotes and escapes the text. For example, ab"c is sent as
                        // the literal "ab\"c".
                        webView.loadUrl("javascript:ResideCode(" + JSON.toJSONString(result) + ")");
                    } else {
                        webView.evaluateJavascript("javascript:ResideCode(" + JSON.toJSONString(result) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtils.e("result-js->", value);
                            }
                        });
                    }
                }
                break;
            //注 用PictureSelector做的选择
            case REGULEPHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // With SINGLE selection mode, the first item is the only one chosen.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        LocalMedia media = selectList.get(0);
                        // Because compress(true) was set, the picker's compressed copy is the one
                        // used for the crop.
                        String path = media.getCompressPath();
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = path;
                        // Clearing first makes the seeded item the only selection the crop screen
                        // reads.
                        ImagePicker.getInstance().clearSelectedImages();
                        ImagePicker.getInstance().addSelectedImageItem(0, imageItem, true);
                        Intent intent = new Intent(activity, ImageCropActivity.class);
                        // The crop output returns under PHOTOCLIP, sized by the settings from
                        // initImagePicker.
                        activity.startActivityForResult(intent, PHOTOCLIP);
                    }
                }
                break;
            case PHOTOCLIP:
                // ImagePicker reports its crop result with its own result code, not RESULT_OK.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    LogUtils.e("base64Head", "result_OK");
                    if (data != null) {
                        // The cropped file is the first item of the returned list.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        ImageItem imageItem = images.get(0);
                        String imgUrl = imageItem.path;
                        LogUtils.e("base64Head", imgUrl == null ? "path为null" : imgUrl);
                        String newImgUrl = "";
                        if (imgUrl != null) {
                            // Shrinks the crop to a small JPEG in the cache folder. A null return
                            // skips the page callback.
                            newImgUrl = compress(imgUrl);
                            LogUtils.e("compress", newImgUrl == null ? "path为null" : newImgUrl);
                            if (newImgUrl != null) {
                                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                                Bitmap bm = BitmapFactory.decodeFile(newImgUrl, newOpts);

                                LogUtils.e("compress", newImgUrl == null ? "path为null" : newImgUrl);
                                if (bm != null) {

                                    String imgBase64 = BitmapToBase64Util.bitmapToBase64(bm);
                                    // Line breaks are removed because the base64 is placed inside
                                    // a double-quoted JS string, where a raw line break would end
                                    // the script.
                                    imgBase64 = imgBase64.replace("\n", "").replace("\r", "").trim();
                                    // The data-URL prefix lets the page use the string directly as
                                    // an image source, and getPhoto receives the same format from
                                    // both photo paths.
                                    imgBase64 = "data:image/jpeg;base64," + imgBase64;
                                    LogUtils.e("base64Head", imgBase64);
                                    if (version < 18) {
                                        webView.loadUrl("javascript:getPhoto(\"" + imgBase64 + "\")");
                                    } else {
                                        webView.evaluateJavascript("javascript:getPhoto(\"" + imgBase64 + "\")", new ValueCallback<String>() {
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
            case ID_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // Cropping already happened inside PictureSelector, so the compressed path is
                    // decoded and sent without going through compress.
                    List<LocalMedia> peopleSelectList = PictureSelector.obtainMultipleResult(data);
                    if (peopleSelectList != null) {
                        LocalMedia media = peopleSelectList.get(0);
                        String path = media.getCompressPath();
                        if (path != null) {
                            BitmapFactory.Options newOpts = new BitmapFactory.Options();
                            Bitmap bm = BitmapFactory.decodeFile(path, newOpts);
                            if (bm != null) {
                                // Uses the private encoder below, whose DEFAULT flag inserts line
                                // breaks that the next line removes.
                                String imgBase64 = bitmapToBase64(bm);
                                imgBase64 = imgBase64.replace("\n", "").replace("\r", "").trim();
                                imgBase64 = "data:image/jpeg;base64," + imgBase64;
                                LogUtils.e("base64Head", imgBase64);
                                if (version < 18) {
                                    webView.loadUrl("javascript:getPhoto(\"" + imgBase64 + "\")");
                                } else {
                                    webView.evaluateJavascript("javascript:getPhoto(\"" + imgBase64 + "\")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            LogUtils.e("result-js->", value);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
                }
        }
    }

    //bitmap转换为base64
    private String bitmapToBase64(Bitmap bitmap) {
        // Encodes a bitmap as JPEG at quality 100 and returns its base64 with line breaks. A null
        // bitmap returns null.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the full decoded image, with no size limit like the one in
                // compress.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data afterwards.
                baos.close();

                // DEFAULT wraps output at 76 characters, so callers strip "\n" and "\r" before
                // placing the string in a script.
                result = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.DEFAULT);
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

    //图片按比例大小压缩方法
    public String compress(String srcPath) {
        // The targets match the 295 x 413 crop output set in initImagePicker.
        float hh = 413f;
        float ww = 295f;
        //压缩比，表示整数倍压缩
        int be = 1;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled, and no pixels are
        // decoded.
        newOpts.inJustDecodeBounds = true;

        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //缩放比,用高或者宽其中较大的一个数据进行计算
        if (w <= ww && h <= hh) {
            be = 1;
        } else {
            // Scales by the ratio of the taller or wider side and rounds up to a power of two. For
            // 1080 x 1920, 1920/413 ≈ 4.65, log2 ≈ 2.22, ceil is 3 and be is 8, giving about 135 x
            // 240. For 3000 x 2000, 3000/295 ≈ 10.2 gives be = 16.
            double log = Math.log(w >= h ? w / ww : h / hh) / Math.log(2);
            double sr = Math.ceil(log);
            be = (int) Math.pow(2.0d, sr);
        }
        // be is always a power of two, so the decoder uses it exactly as given.
        newOpts.inSampleSize = be;
        //重新读取图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按质量压缩

        //循环判断如果压缩后图片是否大于15KB,大于继续压缩
        while (baos.toByteArray().length > 64 * 240) {
            // Each pass re-encodes at the current quality and then lowers it by 20. The first pass
            // repeats quality 100, and later passes use 80, 60, 40 and so on, until the output is
            // at most 15360 bytes (64 * 240).
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩options%，把压缩后的数据存放到baos中
            quality -= 20;//每次都减少20
        }
        String fileName = "";
        try {
            // The name has one-second resolution, so two calls in the same second produce the same
            // name, and the later call overwrites the earlier file.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            fileName = sdf.format(System.currentTimeMillis()) + ".jpg";
            File file = new File(getImageCacheDir(activity), fileName);
            OutputStream outputStream = new FileOutputStream(file);
            baos.writeTo(outputStream);
            // On success the method returns the absolute path, which the PHOTOCLIP branch decodes.
            fileName = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null cache folder, makes the method return null, and the
            // caller then skips the page callback.
            return null;
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }


    /**
     * 三方分享网址
     *
     * @param
     */
    @JavascriptInterface
    public void MethodForShareURL(String url) {
        // Shows a share board with five platforms. The page's URL is shared as a web card whose
        // title, description and icon are read from ShareResBean when an entry is clicked, not
        // when the board opens.
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Entries whose label is "复制文本" or "复制链接" only show a toast and share nothing.
                if (snsPlatform.mShowWord.equals("复制文本")) {
                    activity.showToast("复制文本按钮");
                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                    activity.showToast("复制链接按钮");
                } else {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(ShareResBean.getInstance().getTitle());//标题
                    web.setDescription(ShareResBean.getInstance().getContent());//描述
                    web.setThumb(new UMImage(activity, ShareResBean.getInstance().getIcon()));  //缩略图
                    //回调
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
     * 三方分享
     *
     * @param url
     */
    @JavascriptInterface
    public void MethodForShareWXURL(String url) {
        // Offers only WeChat and WeChat Moments, with a fixed description and a bundled thumbnail.
        // Only the title comes from ShareResBean.
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (snsPlatform.mShowWord.equals("复制文本")) {
                    activity.showToast("复制文本按钮");
                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                    activity.showToast("复制链接按钮");
                } else {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(ShareResBean.getInstance().getTitle());//标题
                    web.setDescription("您的办事通2020年年度报告来啦！");//描述
                    web.setThumb(new UMImage(activity, R.mipmap.share_year_bill_p));  //缩略图
                    //回调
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
     * 分享图片
     *
     * @param base64
     */
    @JavascriptInterface
    public void MethodForShareImg(String base64) {
        // Shares an image decoded from the page's base64 to the platform picked on the board.
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (snsPlatform.mShowWord.equals("复制文本")) {
                    activity.showToast("复制文本按钮");
                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                    activity.showToast("复制链接按钮");
                } else {
                    // Decoding happens on click, so bad base64 throws IllegalArgumentException
                    // from Base64.decode only when a platform is chosen.
                    UMImage image = new UMImage(activity, Base64.decode(base64, Base64.DEFAULT));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(activity).withMedia(image)
                            .withText("图片")//分享内容
                            .setPlatform(share_media)
                            .setCallback(mShareListener)
                            .share();
                }
            }
        });
        mShareAction.open();
    }

    /**
     * 分享图片
     *
     * @param imgUrl
     */
    @JavascriptInterface
    public void MethodForShareWXImg(String imgUrl) {
        // Offers only WeChat and WeChat Moments, and shares the image that the page's string
        // points to.
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (snsPlatform.mShowWord.equals("复制文本")) {
                    activity.showToast("复制文本按钮");
                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                    activity.showToast("复制链接按钮");
                } else {
                    UMImage image = new UMImage(activity, imgUrl);
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(activity).withMedia(image)
                            .withText("图片")//分享内容
                            .setPlatform(share_media)
                            .setCallback(mShareListener)
                            .share();
                }
            }
        });
        mShareAction.open();
    }

    /**
     * 友盟分享回调
     */
    private class CustomShareListener implements UMShareListener {
        /**
         * The callbacks below show their toasts through the outer class's activity field, not
         * through mActivity.
         */
        private WeakReference<BaseWebViewActivity> mActivity;

        private CustomShareListener(BaseWebViewActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The platform's enum name is compared as a string. WEIXIN_FAVORITE gets its own
            // message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                activity.showToast(platform + " 收藏成功啦");
            } else {
                // For the platforms listed here no success toast is shown, and every other
                // platform shows "操作成功".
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
            // The same platform list as in onResult suppresses the failure toast. For the others,
            // the toast includes the throwable's text.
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
            // A cancel is reported with its own toast, whatever the platform.
            activity.showToast("分享失败  操作取消");
        }
    }

    /**
     * 提示并跳转到app应用信息页面
     *
     * @param mContext :activity环境
     */
    public static void showToAppSettingDialog(Context mContext) {
        // The positive button opens the app's settings page through toAppSetting. The negative
        // button has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toAppSetting(mContext);
                    }
                })
                .setNegativeButton("取消", null);
        builder.show();
    }

    public static void toAppSetting(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two version checks split at GINGERBREAD, so exactly one branch fills the intent: API
        // 9 and above use the app-details settings action with a package URI, and FROYO and below
        // use the old InstalledAppDetails component.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void pushMedicalInsurancePayView(String title, String money, String payment) {
        // The three page values go in as Bundle strings, and the Class registered under
        // "paymentPasswordActivity" in ActivityMapData is started with them.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("money", money);
        bundle.putString("payment", payment);
        activity.startActivity((Class) ActivityMapData.getInstance().get("paymentPasswordActivity"), bundle);
    }

    @JavascriptInterface
    public void fastCredit(String str) {
        // Passes flag "0" (one character), while the three entry points below pass "01", "02" and
        // "03". BankUtils receives each flag and the page string unchanged.
        openBankSDK("0", str);
    }

    /**
     * 方法:打开保单明细APP页面
     */
    @JavascriptInterface
    public void fastCreditDetail(String str) {
        openBankSDK("01", str);
    }

    /**
     * 方法:打开前置充值APP页面
     */
    @JavascriptInterface
    public void fastCreditRecharge(String str) {
        openBankSDK("02", str);
    }

    /**
     * 方法:打开提现APP页面
     */
    @JavascriptInterface
    public void fastCreditWithdraw(String str) {
        openBankSDK("03", str);
    }

    @JavascriptInterface
    public void PayforOthers(String params) {
        // payforOthera has no @JavascriptInterface, so this method is the page's way to reach it.
        LogUtils.e("PayforOthers",params);
        payforOthera(params);
    }

    @JavascriptInterface
    public void startMore(String str) {
        // Forwards the raw string just as CallAppFunction does, and does nothing when no listener
        // is set.
        if (mOnFpJumpListener != null) {
            mOnFpJumpListener.setActivty(str);
        }
    }

    private void openBankSDK(String flag, String str) {
        // Passes the user's stored fields plus a token from the "/GASPD/getToken" route. The route
        // result's toString() is taken, so a null result throws NullPointerException here.
        BankUtils.getInstance().toOpenBank(activity, flag, userInfo.getLoginAccountId(), userInfo.getName(), userInfo.getIdcard(), CCBRouter.getInstance().build("/GASPD/getToken").go().toString(), userInfo.getPhone(), str);
    }

    @JavascriptInterface
    public void MethodForShareMin(String title, String text, String webpageUrl) {
        // Shares a mini-program card straight to WeChat without a share board. The page gives the
        // title, text and fallback URL, and the page path, user name and thumbnail are fixed.
        mShareListener = new CustomShareListener(activity);
        UMMin umMin = new UMMin(webpageUrl);//H5 url的地址
        umMin.setThumb(new UMImage(activity, R.mipmap.share_year_bill_p));
        umMin.setTitle(title);
        umMin.setDescription(text);
        umMin.setPath("pages/year/bill");  //小程序页面路径  这个就传路径即可
        umMin.setUserName("YOUR_MINIPROGRAM_USERNAME"); // 小程序原始ID
        new ShareAction(activity).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }


    @JavascriptInterface
    public void CallAppFunction(String str) {
        // Forwards the raw string just as startMore does, and does nothing when no listener is
        // set.
        if (mOnFpJumpListener != null) {
            mOnFpJumpListener.setActivty(str);
        }
    }

    @Override
    public void Init(int code) {
    }

    @Override
    public void InitError(int code) {
        // Initialization failure goes to the same AppEndVoiceRecord function as recognized text,
        // so the page tells the two apart only by the text itself.
        LogUtils.e("WEBVIEW", "初始化失败,错误码：" + code);
        if (version < 18) {
            webView.loadUrl("javascript:AppEndVoiceRecord(\"初始化失败\")");
        } else {
            webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"初始化失败\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->", value);
                }
            });
        }
    }

    @Override
    public void onBeginOfSpeech() {
        LogUtils.e("WEBVIEW", "开始说话");
    }

    @Override
    public void onEndOfSpeech() {
        // Resets the flag and stops listening, then empties the buffer so that text from a later
        // session does not include this one.
        isStart = false;
        LogUtils.e("WEBVIEW", "结束说话");
        chatUtils.RecognizerStopListening();
        voiceTextStr = "";
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {

    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onWakeUp(final String word, final int errorCode) {
        // The flag is reset on every wake-up callback, and the page is told only when errorCode is
        // non-zero.
        isStart = false;
        if (errorCode != 0) {
            if (version < 18) {
                webView.loadUrl("javascript:AppEndVoiceRecord(\"唤醒不成功\")");
            } else {
                webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"唤醒不成功\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }

        }
    }

    @Override
    public void onResult(String s, boolean b) {
        // A null or empty payload is ignored.
        if (s != null && !s.isEmpty()) {
            LogUtils.e("WEBVIEW", s);
            // The payload must be a JSON object. Its "result" field carries the next piece of
            // text, and non-JSON text makes parseObject throw.
            JSONObject jsStr = JSON.parseObject(s);
            String text = jsStr.getString("result");
            if (text != null) {
                // Pieces accumulate. For example, "今天" with b false and then "天气" with b true
                // sends "今天天气".
                voiceTextStr = voiceTextStr + text;
            }
            // b marks the final result. Only then is the whole buffer sent, and it is not cleared
            // here but in onEndOfSpeech.
            if (b) {
                // 识别文本作为 JS 字符串字面量传入，避免引号破坏脚本
                if (version < 18) {
                    webView.loadUrl("javascript:AppEndVoiceRecord(" + JSON.toJSONString(voiceTextStr) + ")");
                } else {
                    webView.evaluateJavascript("javascript:AppEndVoiceRecord(" + JSON.toJSONString(voiceTextStr) + ")", new ValueCallback<String>() {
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
    public void onError(MySpeechError error) {
        // A null error sends nothing to the page, but the flag below is still reset.
        if (error != null) {
            LogUtils.e("AIPSDKDemo", "[" + Thread.currentThread().getName() + "]" + "[onError]" + "  error:" + error);
            if (version < 18) {
                webView.loadUrl("javascript:AppEndVoiceRecord(\"" + error.getMessage() + "\")");
            } else {
                webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"" + error.getMessage() + "\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
        isStart = false;//如果出现异常重置为false
    }

    /**
     * 拼接支付回调参数
     *
     * @param isSucess ：结果
     * @param tradeNo ：订单号
     */
    public String stitchingParams(boolean isSucess, String tradeNo) {
        // The inner map uses "y" or "n", while the outer map uses a boolean.
        HashMap<String, Object> accessTokenMap = new HashMap<>();
        accessTokenMap.put("tradeNo", tradeNo);
        accessTokenMap.put("success", isSucess ? "y" : "n");
        Map<String, Object> callBackParams = new HashMap<>();
        callBackParams.put("success", isSucess ? true : false);
        callBackParams.put("result", accessTokenMap);
        // For true and "123" this gives {"success":true,"result":{"tradeNo":"123","success":"y"}},
        // with key order left to the HashMaps. The result is inserted unquoted into
        // getPayforOthers(...), so the page receives an object literal.
        return JSON.toJSONString(callBackParams).toString();
    }

    public class MyCcbPayResultListener implements CcbPayResultListener {
        /**
         * Holds the bean so that its order id can be returned to the page.
         */
        private final YangLaoPingTaiBean yangLaoPingTaiBean;

        public MyCcbPayResultListener(YangLaoPingTaiBean yangLaoPingTaiBean) {
            this.yangLaoPingTaiBean = yangLaoPingTaiBean;
        }

        @Override
        public void onSuccess(Map<String, String> map) {
            LogUtils.e("政融支付回调结果", "成功 --" + JSON.toJSONString(map));
            // Empty means undecided, and any value other than "1" is reported to the page as a
            // failure.
            String paySult = "";
            // A null map, code "-1" and an empty epayStatus all return early without any toast or
            // page callback.
            if (map == null) {
                return;
            }
            // 根据 ERRMSG/ERRORMSG 与 SUCCESS/STATUS 判断支付结果
            if (map.containsKey("code") && "-1".equals(map.get("code"))) {
                return;
            }
            if (map.containsKey("epayStatus") && "".equals(map.get("epayStatus"))) {
                return;
            }
            // Error messages are shown as toasts only, and the page gets no getPayforOthers call
            // in these two cases.
            if (map.containsKey("ERRMSG")) {
                activity.showToast(map.get("ERRMSG"));
            } else if (map.containsKey("ERRORMSG")) {
                activity.showToast(map.get("ERRORMSG"));
            } else {
                // SUCCESS accepts Y/N and true/false, and STATUS accepts only Y/N. Any other value
                // leaves paySult empty. For example, SUCCESS "maybe" is reported as a failure.
                if (map.containsKey("SUCCESS")) {
                    if ("Y".equals(map.get("SUCCESS"))) {
                        paySult = "1";
                    } else if ("N".equals(map.get("SUCCESS"))) {
                        paySult = "0";
                    } else if ("true".equals(map.get("SUCCESS"))) {
                        paySult = "1";
                    } else if ("false".equals(map.get("SUCCESS"))) {
                        paySult = "0";
                    }
                } else if (map.containsKey("STATUS")) {
                    if ("Y".equals(map.get("STATUS"))) {
                        paySult = "1";
                    } else if ("N".equals(map.get("STATUS"))) {
                        paySult = "0";
                    }
                } else {
                    // A map with neither SUCCESS nor STATUS, and none of the early-return or error
                    // keys, counts as paid.
                    paySult = "1";
                }
                // Both branches build the same script through stitchingParams and differ only in
                // the success flag.
                if (paySult.equals("1")) {
                    if (version < 18) {
                        webView.loadUrl("javascript:getPayforOthers(" + stitchingParams(true, yangLaoPingTaiBean.getOrderid()) + ")");
                    } else {
                        String str = "javascript:getPayforOthers(" + stitchingParams(true, yangLaoPingTaiBean.getOrderid()) + ")";
                        LogUtils.e("script", str);
                        webView.evaluateJavascript(str, new ValueCallback<String>() {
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
                        String str = "javascript:getPayforOthers(" + stitchingParams(false, yangLaoPingTaiBean.getOrderid()) + ")";
                        LogUtils.e("script", str);
                        webView.evaluateJavascript(str, new ValueCallback<String>() {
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
        public void onFailed(String s) {
            // The SDK's failure text is shown and logged, and the page gets no getPayforOthers
            // call.
            activity.showToast(s);
            LogUtils.e("onFailed", s);
        }
    }

}
