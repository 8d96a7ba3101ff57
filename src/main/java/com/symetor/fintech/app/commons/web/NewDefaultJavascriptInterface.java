/*
 * Bridges a web page in BaseWebView to native features. Each @JavascriptInterface method is called
 * from page script and starts a native action: a permission request, an activity, a download, a
 * share board or a payment. Results go back to the page by running a named page function such as
 * ResideCode, getPhoto, AppEndVoiceRecord or getPayforOthers. Flows that need an activity result
 * are split in two: the page call starts an activity with SCAN_CAMERA, REGULEPHOTO or PHOTOCLIP,
 * and the host activity must pass that result to onActivityInterfaceResult. Permission-gated calls
 * only ask NewBaseWebViewActivity for permissions and hand their argument to a host-registered
 * listener, while speech results arrive through the ChatRecognizerListener callbacks.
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
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.symetor.ccbnetpay.CcbMorePay;
import com.symetor.ccbnetpay.message.CcbPayResultListener;
import com.symetor.fintech.app.commons.base.utils.ScreenUtils;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.chat.ChatUtils;
import com.symetor.fintech.app.commons.chat.MySpeechError;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.utils.BankUtils;
import com.symetor.fintech.app.commons.utils.BitmapToBase64Util;
import com.symetor.fintech.app.commons.utils.StringUtil;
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
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 提供给前端的接口
 */

public class NewDefaultJavascriptInterface implements ChatUtils.ChatRecognizerListener {

    //回调集合
    private onGetToolBarTitleListener onGetToolBarTitleListener;
    /**
     * These host-registered listeners are called without a null check, so each must be set through
     * its setter before the page calls the matching bridge method.
     */
    private OnPhoneNumberListener onPhoneNumber;
    private OnIsCardListener isCardListener;
    private ImagePath imagePath;
    private OnIsXCXJumpListener isXCXJumpListener;
    /**
     * Replaced on every share call, so only the listener of the most recently opened share board
     * is kept.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    /**
     * Fixed at construction; every toast, permission request and activity start goes through
     * activity, and every native-to-page callback goes through webView.
     */
    private NewBaseWebViewActivity activity;
    private BaseWebView webView;

    //  来自h5请求扫码的请求码
    public static final int SCAN_CAMERA = 1001;
    //  常规相册拍照剪裁的请求码
    public static final int REGULEPHOTO = 1002;
    //  剪裁照片回调
    public static final int PHOTOCLIP = 1003;
    //  拨打电话权限
    public static final int CALL_PHONE_PERMISSION = 2000;
    //  摄像头权限
    public static final int CAMERA_PERMISSION = 2001;
    //  定位权限
    public static final int LOCATION_PERMISSION = 2002;
    //  语音权限
    public static final int VOICE_PERMISSION = 2003;
    //  获取存储权限
    public static final int STORAGE = 10004;

    //用户数据
    private UserInfoResponseBean userInfo;
    //获取手机系统版本
    final int version = Build.VERSION.SDK_INT;
    /**
     * Holds the last image decoded by savePictureTolocation; it is reset to null when decoding
     * throws, so a failed decode never reuses an earlier picture.
     */
    private Bitmap bitmap = null;
    private boolean isStart = false;
    /**
     * Text gathered from successive onResult calls; onEndOfSpeech clears it.
     */
    private String voiceTextStr = "";
    /**
     * Requested by AppRegulePhoto with code 9999 and by both live-face calls with
     * CAMERA_PERMISSION.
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
     * Requested with VOICE_PERMISSION when the page asks to start voice recording.
     */
    private final String[] PERMISSIONS_2 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };
    /**
     * Requested with CALL_PHONE_PERMISSION by callPhone.
     */
    private final String[] PERMISSIONS_3 = {
            Manifest.permission.CALL_PHONE
    };
    /**
     * Requested with STORAGE before a picture is saved.
     */
    private final String[] PERMISSIONS_4 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The ChatUtils singleton; the constructor registers this object as its recognizer listener,
     * so speech callbacks reach the listener methods below.
     */
    private ChatUtils chatUtils;

    public NewDefaultJavascriptInterface(NewBaseWebViewActivity activity, BaseWebView webView) {
        this.activity = activity;
        this.webView = webView;
        chatUtils = ChatUtils.getInstance();
        chatUtils.setChatRecognizerListener(this);
        // User info is read only here, so openBankSDK always works from this snapshot and never
        // sees later changes in MemoryData.
        userInfo = MemoryData.getInstance().getUserInfo();
    }

    /**
     * 获取toolbar标题的回调  供支持套壳的toolbar调用
     */
    public interface onGetToolBarTitleListener {
        void setToolBarTitle(String title);
    }

    public void setOnGetToolBarTitleListener(onGetToolBarTitleListener toolbartitle) {
        this.onGetToolBarTitleListener = toolbartitle;
    }

    /**
     * 获取电话号码回调
     */

    public interface OnPhoneNumberListener {
        void setPhoneNumber(String phoneNumber);
    }

    public void setOnPhoneNumber(OnPhoneNumberListener phoneNumber) {
        this.onPhoneNumber = phoneNumber;
    }


    /**
     * 是否为身份证扫描结果回调
     */

    public interface OnIsCardListener {
        /**
         * isCard is the page's argument passed through; base64 is "0" when LiveFace made the
         * request and "1" when LiveFaceWithBase64 did.
         */
        void setIsCard(String isCard, String base64);
    }

    public void setOnIsCardListener(OnIsCardListener onIsCardListener) {
        this.isCardListener = onIsCardListener;
    }

    /**
     * 获取图片的回调
     */

    public interface ImagePath {
        void setImagePath(String path);
    }

    public void setImagePath(ImagePath imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * 获取是否可以跳转小程序的回调
     */

    public interface OnIsXCXJumpListener {
        void setIsXCXJump(boolean isXCXJump);
    }

    public void setOnIsXCXJump(OnIsXCXJumpListener onIsXCXJump) {
        this.isXCXJumpListener = onIsXCXJump;
    }


    /**
     * 回退前端
     */
    @JavascriptInterface
    public void PopToApp(String result) {
        // Closes the hosting activity through AppManager; the argument is ignored.
        AppManager.getAppManager().finishActivity(activity);
    }

    /**
     * H5 打开扫码
     * @param result
     */
    @JavascriptInterface
    public void ScanQRCode(String result) {
        // The scan result comes back to onActivityInterfaceResult under SCAN_CAMERA and is then
        // passed to the page's ResideCode.
        activity.startActivityForResult(WebScanActivity.class, SCAN_CAMERA);
    }

    /**
     * 向导actiivyt获取h5标题
     * 获取网站标题
     * @param title
     */
    @JavascriptInterface
    public void getTitle(String title) {
        // Throws NullPointerException if no title listener was set; the title is passed on
        // unchanged.
        onGetToolBarTitleListener.setToolBarTitle(title);
    }

    /**
     * 获取定位权限
     * @param result
     */
    @JavascriptInterface
    public void locateAction(String result) {
        // Only requests coarse and fine location under LOCATION_PERMISSION; nothing here reads a
        // location.
        activity.accessPermissions("获取定位相关权限", LOCATION_PERMISSION, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * 预览OFD
     * @param fileUrl
     */
    @JavascriptInterface
    public void previewOfd(String fileUrl) {
        // Hands the URL to whichever app handles ACTION_VIEW; if none is installed, startActivity
        // throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
        activity.startActivity(browserIntent);
    }

    /**
     * 预览pdf
     * @param pdf
     */
    @JavascriptInterface
    public void LookPDF(String pdf) {
        // Same as previewOfd: the URL goes unchanged to an external viewer.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf));
        activity.startActivity(browserIntent);
    }

    /**
     * 常规获取相册并裁剪的接口
     * @param result
     */
    @JavascriptInterface
    public void AppRegulePhoto(String result) {
        // initImagePicker must have run before the REGULEPHOTO result is handled, because that
        // step passes the picked file to ImagePicker for cropping.
        activity.accessPermissions("获取必要权限", 9999, PERMISSIONS_1);
        initImagePicker();
        // Single pick with a camera button, JPEG capture and compression on and cropping off here;
        // the compressed path is what the REGULEPHOTO branch reads.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .forResult(REGULEPHOTO);//结果回调onActivityResult code
    }

    private void initImagePicker() {
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(activity);
        //获取屏幕密度
        int scale = (int) displayMetrics.density;

        // Configures the shared ImagePicker singleton for one rectangular crop of the single
        // selected image.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                       //选中数量限制
        imagePicker.setMultiMode(false);                      //单选模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Density is cast to int before scaling, so at a density of 2.75 the scale becomes 2 and
        // the on-screen crop frame is 590 by 826 pixels.
        imagePicker.setFocusWidth(295 * scale);                //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(413 * scale);               //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The saved output stays 295 by 413 pixels whatever the screen is; compress uses the same
        // 295 by 413 bounds.
        imagePicker.setOutPutX(295);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(413);                       //保存文件的高度。单位像素
        // Crops are cached under llbt_disk_cache; getImageCacheDir can return null when that
        // folder cannot be made.
        imagePicker.setCropCacheFolder(getImageCacheDir(activity));//设置缓存区域
    }


    private File getImageCacheDir(Context activity) {
        // The same folder receives both the crop cache and the files that compress writes.
        return getImageCacheDir(activity, "llbt_disk_cache");
    }

    @Nullable
    public File getImageCacheDir(Context activity, String cacheName) {
        // Returns the named folder inside PictureFileUtils.getDiskCacheDir, creating it when
        // needed, or null when it could not be created and does not already exist as a directory.
        File f = null;
        String dir = PictureFileUtils.getDiskCacheDir(activity);

        File dirE = new File(dir);
        if (dirE != null) {
            f = new File(dirE, cacheName);
            // mkdirs also returns false when the folder already exists, so the exists and
            // isDirectory checks tell that case apart from a real failure.
            if (!f.mkdirs() && (!f.exists() || !f.isDirectory())) {
                f = null;
            }
        }
        return f;
    }

    /**
     * 语音识别开始
     * @param result
     */
    @JavascriptInterface
    public void AppStartVoiceRecord(final String result) {
        // Only requests PERMISSIONS_2; recognition itself starts in appStartVoice, which nothing
        // in this class calls.
        activity.accessPermissions("获取语音相关权限", VOICE_PERMISSION, PERMISSIONS_2);
    }

    /**
     * Init must come before start on the shared ChatUtils; recognition output then flows back
     * through onResult, onError and the other listener methods.
     */
    public void appStartVoice() {
        chatUtils.ChatSpeechRecognizerInit(activity);
        chatUtils.ChatSpeechRecognizerStart();
    }

    /**
     * 语音识别结束
     * @param result
     */
    @JavascriptInterface
    public void AppShouldEndVoice(String result) {

        // Stopping is skipped when the recognizer is not listening, so a repeated end call does
        // nothing.
        if (chatUtils != null && chatUtils.RecognizerIsListening()) {
            chatUtils.RecognizerStopListening();
        }
    }

    /**
     * 打开小程序
     * @param path
     * @param miniProgramType
     * @param userName
     */
    @JavascriptInterface
    public void AppPushToMiniProgram(String path, String miniProgramType, String userName) {
        //判断是否安装微信
        if (!isWeChatAppInstalled(activity)) {
            // Without WeChat the page is told through MiniProgramCallBack, using the same message
            // as the toast.
            activity.showToast("未安装微信,无法跳转微信小程序");
            // When version is below 18 the script runs as a javascript: URL through loadUrl;
            // otherwise evaluateJavascript is posted to the web view and its return value is only
            // logged. The other callbacks in this class follow the same split.
            if (version < 18) {
                webView.loadUrl("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")");
            } else {
                webView.post(() -> webView.evaluateJavascript("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        LogUtils.e("result-js->", value);
                    }
                }));
            }
        } else {
            // Uses the same app id from MemoryData as isWeChatAppInstalled.
            String appId = MemoryData.getInstance().getWxMiniappKey();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            // A non-numeric miniProgramType throws NumberFormatException here, before sendReq is
            // reached.
            req.miniprogramType = Integer.parseInt(miniProgramType);
            req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            api.sendReq(req);
            // The jump flag is set right after sending, without waiting for any reply;
            // isXCXJumpListener must already be registered.
            isXCXJumpListener.setIsXCXJump(true);
        }
    }

    /**
     * 判断手机是否安装微信客户端
     */
    public static boolean isWeChatAppInstalled(Context context) {
        // Returns true when the SDK reports WeChat installed with mini-program support. Otherwise
        // it scans every installed package for com.tencent.mm, ignoring case, so a version that
        // failed the support check still yields true.
        String appId = MemoryData.getInstance().getWxMiniappKey();
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
        boolean isInstalled = false;
        if (iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT) {//判断是否安装了微信，
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager(); // 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0); // 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            // isInstalled is never changed, so reaching this line always returns false.
            return isInstalled;
        }
    }

    /**
     * 下载文件
     * @param urls
     */
    @JavascriptInterface
    public void openFile(final String urls) {
        // A new OkHttpClient is made for every call. The request is enqueued, so both callbacks
        // run off the UI thread, which is why every toast goes through runOnUiThread.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(urls)
                .get()
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast("服务器报错");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Parameters after ';' are dropped: "application/pdf; charset=utf-8" becomes
                // "application/pdf", so MimeTypeMap can find "pdf".
                String mineType = response.header("Content-Type");
                if (!TextUtils.isEmpty(mineType) && mineType.contains(";")) {
                    String[] mineTypes = mineType.split(";");
                    if (mineTypes != null) {
                        mineType = mineType.split(";")[0];
                    }
                }
                String contentDisposition = response.header("Content-Disposition");
                // The guessed name is kept whole. When the MIME type maps to an extension, the
                // current millis and that extension are appended, so a guessed "a.pdf" becomes
                // "a.pdf" followed by the millis and ".pdf".
                String fileName = URLUtil.guessFileName(urls, contentDisposition, mineType);
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mineType);
                StringBuilder sFileName = new StringBuilder();
                sFileName.append(fileName);
                if (extension != null) {
                    sFileName.append(System.currentTimeMillis()).append(".").append(extension);
                }
                InputStream inputStream = response.body().byteStream();
                // Files go into a fixed folder at the root of external storage, which is created
                // on first use.
                File file = new File(Environment.getExternalStorageDirectory(), "安馨办");
                if (!file.isDirectory()) {
                    file.mkdirs();
                }
                File outFile = new File(file.getAbsoluteFile(), sFileName.toString());
                // The canonical parent of the target must equal the folder itself. A name that
                // resolves elsewhere, for example one holding "../", closes the stream, shows the
                // error toast and writes nothing.
                File outParent = outFile.getCanonicalFile().getParentFile();
                if (outParent == null || !outParent.equals(file.getCanonicalFile())) {
                    inputStream.close();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showToast("服务器报错");
                        }
                    });
                    return;
                }
                try {
                    OutputStream os = new FileOutputStream(outFile);
                    // Copies in 8192-byte chunks until read returns -1.
                    byte[] body = new byte[8192];
                    int ch;
                    while ((ch = inputStream.read(body, 0, body.length)) != -1) {
                        os.write(body, 0, ch);
                    }
                    os.close();
                    inputStream.close();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showToast("下载完成,请在" + file.getAbsolutePath() + "下查找");
                        }
                    });
                } catch (Exception e) {
                    // Any exception during the copy is only printed; the completion toast is
                    // skipped and the page is not told.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取url的请求参数
     *
     * @param url 网址
     * @param key 参数的键
     * @return Value
     */
    private String getParam(String url, String key) {
        // Returns null when StringUtil.isEmpty reports the url empty or when the query lacks the
        // key; Uri.getQueryParameter returns the decoded first value of a repeated key.
        String result = null;
        if (StringUtil.isEmpty(url, true)) {
            return result;
        }

        Uri uri = Uri.parse(url);
        result = uri.getQueryParameter(key);
        return result;
    }


    /**
     * 打电话
     * @param phone
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        // The number reaches the host listener before the CALL_PHONE request is made;
        // onPhoneNumber must be set first.
        onPhoneNumber.setPhoneNumber(phone);
        activity.accessPermissions("获取拨打电话权限", CALL_PHONE_PERMISSION, PERMISSIONS_3);
    }

    /**
     * 活体识别 打开摄像头
     */
    @JavascriptInterface
    public void LiveFace(final String isCard) {
        // Hands isCard to the host with "0" and then asks for PERMISSIONS_1 under
        // CAMERA_PERMISSION; LiveFaceWithBase64 differs only in passing "1".
        isCardListener.setIsCard(isCard, "0");
        activity.accessPermissions("获取摄像头信息", CAMERA_PERMISSION, PERMISSIONS_1);
    }

    /**
     * H5调起界面 并返回Base64字符串模式的照片
     */
    @JavascriptInterface
    public void LiveFaceWithBase64(final String isCard) {
        isCardListener.setIsCard(isCard, "1");
        activity.accessPermissions("获取摄像头信息", CAMERA_PERMISSION, PERMISSIONS_1);
    }

    /**
     * 保存图片到手机上
     * @param img
     */
    @JavascriptInterface
    public void HsavePictureToLocation(final String img) {
        // The raw image string goes to the host through imagePath before storage permission is
        // requested; the decoding and writing happen in savePictureTolocation.
        imagePath.setImagePath(img);
        activity.accessPermissions("获取存储权限", STORAGE, PERMISSIONS_4);
    }

    public void savePictureTolocation(final String img) {
        // Null or empty input only shows the data-error toast.
        if (img == null || img.equals("")) {
            activity.showToast("数据错误");
        } else {
            try {
                // A data URL such as "data:image/png;base64,AAAA" is split at its comma and only
                // the part after it is decoded; plain base64 is decoded whole.
                if (img.contains(",")) {
                    byte[] bitmapArray = Base64.decode(img.split(",")[1], Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                } else {
                    byte[] bitmapArray = Base64.decode(img, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            // Malformed base64 throws and bytes that are not an image make decodeByteArray return
            // null; both cases end at this toast with nothing written.
            if (bitmap == null) {
                activity.showToast("数据错误");
                return;
            }

            // The path is a fixed camera folder with the current millis as the name; any existing
            // file of that name is deleted first.
            File file = new File("/sdcard/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
                // Written as JPEG at quality 100. The flush, the close, the media-scan broadcast
                // that lets gallery apps index the file and the success toast all happen only when
                // compress returns true.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    out.close();
                    // 保存图片后发送广播通知更新数据库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    activity.sendBroadcast(intent);
                    activity.showToast("保存成功");
                }
            } catch (FileNotFoundException e) {
                // File errors are only printed; neither the user nor the page is told.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * h5返回登陆页
     * @param returnToLoginPage
     */
    @JavascriptInterface
    public void AppReturnToLoginPage(String returnToLoginPage) {
        // The login activity class is looked up under "loginActivity" in ActivityMapData and cast
        // to Class.
        activity.startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
    }

    @Override
    public void Init(int i) {

    }

    @Override
    public void InitError(int i) {
        // Init failure is reported through AppEndVoiceRecord, the same page function that receives
        // recognized text, so the page gets either text or an error message from one entry point.
        LogUtils.e("WEBVIEW", "初始化失败,错误码：" + i);
        if (version < 18) {
            webView.loadUrl("javascript:AppEndVoiceRecord(\"" + "初始化失败" + "\")");
        } else {
            webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"" + "初始化失败" + "\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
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
        // Stops listening once speech ends and clears voiceTextStr, so the next session starts
        // from empty text.
        isStart = false;
        LogUtils.e("WEBVIEW", "结束说话");
        chatUtils.RecognizerStopListening();
        voiceTextStr = "";
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onWakeUp(String s, int i) {
        // Only a nonzero code is reported to the page; a code of 0 only resets isStart.
        isStart = false;
        if (i != 0) {
            if (version < 18) {
                webView.loadUrl("javascript:AppEndVoiceRecord(\"" + "唤醒不成功" + "\")");
            } else {
                webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"" + "唤醒不成功" + "\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
    }

    @Override
    public void onResult(String s, boolean b) {
        // Each non-empty s is parsed as JSON and its "result" field is appended to voiceTextStr.
        // The whole collected text goes to AppEndVoiceRecord only when b is true, so parts "ab"
        // and then "cd" with b true on the second call send "abcd".
        if (s != null && !s.equals("")) {
            LogUtils.e("WEBVIEW", s);
            String text = JSON.parseObject(s).getString("result");
            if (text != null) {
                voiceTextStr += text;
            }
            if (b) {
                if (version < 18) {
                    webView.loadUrl("javascript:AppEndVoiceRecord('" + voiceTextStr + "')");
                } else {
                    webView.evaluateJavascript("javascript:AppEndVoiceRecord('" + voiceTextStr + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //此处为 js 返回的结果
                            LogUtils.e("result-js->", value);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onError(MySpeechError myspeecherror) {
        // A null error only resets isStart; otherwise its message is logged and sent to
        // AppEndVoiceRecord.
        if (myspeecherror != null) {
            LogUtils.e("AIPSDKDemo", "[" + Thread.currentThread().getName() + "][onError]  error:" + myspeecherror);
            if (version < 18) {
                webView.loadUrl("javascript:AppEndVoiceRecord(\"" + myspeecherror.getMessage() + "\")");
            } else {
                webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"" + myspeecherror.getMessage() + "\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        LogUtils.e("result-js->", value);
                    }
                });
            }
        }
        isStart = false;
    }

    /**
     * The host activity must call this from its own onActivityResult; request codes other than the
     * three handled here reach default and are ignored.
     */
    public void onActivityInterfaceResult(int requestCode, int resultCode, Intent data){
        switch (requestCode){
            case SCAN_CAMERA:
                // Only the presence of data is checked here, not resultCode.
                if(data!=null){
                    String result = data.getStringExtra("result");
                    LogUtils.e("result-->",result);
                    // CRLF pairs become one space before the escaping below, so "a\r\nb" reaches
                    // the page as "a b"; a lone \r or \n is escaped instead.
                    result = result.replaceAll("\r\n", " ");
                    LogUtils.e("result-->", result);
                    // 转义后再拼入js字符串，避免扫码内容破坏脚本
                    result = result.replace("\\", "\\\\").replace("\"", "\\\"")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    if (version < 18) {
                        webView.loadUrl("javascript:ResideCode(\"" + result + "\")");
                    } else {
                        webView.evaluateJavascript("javascript:ResideCode(\"" + result + "\")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                //此处为 js 返回的结果
                                LogUtils.e("result-js->", value);
                            }
                        });
                    }
                }
                break;
            // 相册选择转跳剪裁的回调
            case REGULEPHOTO:
                // Only RESULT_OK continues. The first item's compressed path replaces any earlier
                // ImagePicker selection, and ImageCropActivity is started with PHOTOCLIP.
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> single = PictureSelector.obtainMultipleResult(data);
                    if (single != null) {
                        LocalMedia localMedia = single.get(0);
                        //获取图片
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = localMedia.getCompressPath();
                        //将本地图片传递给imagepicker进行剪裁
                        ImagePicker.getInstance().clearSelectedImages();
                        ImagePicker.getInstance().addSelectedImageItem(0, imageItem, true);
                        //调转至imagepicker进行剪裁
                        Intent intent = new Intent(activity, ImageCropActivity.class);
                        activity.startActivityForResult(intent, PHOTOCLIP);
                    }
                }
                break;
            //剪裁照片的回调
            case PHOTOCLIP:
                // The crop screen reports success with ImagePicker.RESULT_CODE_ITEMS rather than
                // RESULT_OK.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    LogUtils.e("base64Head", "result_OK");
                    if (data != null) {
                        //压缩图片的全路径
                        String compress = null;
                        // Only the first cropped item is used; its file is shrunk by compress,
                        // decoded again and sent to the page's getPhoto as a JPEG data URL.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        String path = images.get(0).path;
                        LogUtils.e("base64Head", path == null ? "path为null" : path);
                        if (path != null) {
                            compress = compress(path);
                            LogUtils.e("compress", compress == null ? "path为null" : compress);
                            if (compress != null) {
                                BitmapFactory.Options options  = new BitmapFactory.Options();
                                Bitmap bitmap = BitmapFactory.decodeFile(compress, options);
                                LogUtils.e("compress", compress == null ? "path为null" : compress);
                                //最终字符串转换
                                if (bitmap != null) {
                                    String base64Head = BitmapToBase64Util.bitmapToBase64(bitmap);
                                    // Line breaks and surrounding spaces are removed because the
                                    // value is placed inside a double-quoted script string; the
                                    // data:image/jpeg;base64, prefix then makes it usable as an
                                    // image source.
                                    base64Head = base64Head.replace("\n", "");
                                    base64Head = base64Head.replace("\r", "");
                                    base64Head = base64Head.trim();
                                    base64Head = "data:image/jpeg;base64," + base64Head;
                                    LogUtils.e("base64Head", base64Head);
                                    if (version < 18) {
                                        webView.loadUrl("javascript:getPhoto(\"" + base64Head + "\")");
                                    } else {
                                        webView.evaluateJavascript("javascript:getPhoto(\"" + base64Head + "\")", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                //此处为 js 返回的结果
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
            default:

                break;
        }
    }

    /**
     * 压缩图片  将压缩后的图片大小控制在15kb左右(参数请在此修改)
     *
     * @param srcPath 原始文件路径
     * @return 压缩文件路径
     */
    public String compress(String srcPath) {
        //此处是由修改的图片长宽决定的
        float hh = 413;// 设置高度为为你剪裁的图片高度（像素）
        // Shrinks in two stages: it samples the image down to fit 295 by 413, then lowers JPEG
        // quality until the bytes fit 15 KB, and writes the result to the crop cache folder under
        // a timestamped name.
        float ww = 295;// 最大宽度  为你剪裁的图片宽度（像素）
        //初始化输出流
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels.
        Bitmap bitmap = BitmapFactory
                .decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 缩放比，按较长边与目标尺寸之比向上取2的整数次幂
        int be;
        // The sample size is the longer side's ratio to its limit, rounded up to a power of two.
        // For 1180x1652, 1652/413 = 4.0 gives be = 4. For 600x400, 600/295 ≈ 2.03 rounds up to 4,
        // giving a 150x100 decode.
        if (w <= ww && h <= hh) {
            be = 1;// be=1表示不缩放
        } else {
            double ratio = w >= h ? w / ww : h / hh;
            be = (int) Math.pow(2.0, Math.ceil(Math.log(ratio) / Math.log(2.0)));
        }
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        //压缩好比例大小后再进行质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The loop's first pass repeats quality 100, because the decrement comes after each
        // compress; later passes use 80, 60 and so on until the output is at most 15360 bytes.
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        //15kb
        while (baos.toByteArray().length > 15 * 1024) {
            baos.reset();
//             第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 20;                             // 每次都减少20
        }

        String filename = null;
        try {
            // Names have second resolution, so two compressions within the same second get the
            // same name and the later file overwrites the earlier.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            long Millis =  System.currentTimeMillis();
            filename = format.format(Millis).concat(".jpg");
            File outFile = new File(getImageCacheDir(activity), filename);
            FileOutputStream fos = new FileOutputStream(outFile);
            baos.writeTo(fos);
            // The absolute path is returned on success; any exception returns null, which the
            // PHOTOCLIP branch treats as nothing to send.
            filename = outFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filename;
    }

    /**
     * umeng分享
     * @param url
     */
    @JavascriptInterface
    public void MethodForShareURL(final String url) {
        // Each call builds a new listener and a new share board listing five platforms; the actual
        // share is built in the click callback, so nothing is sent until the user picks a
        // platform.
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The two copy labels only show a toast. Any other platform gets a web
                        // link whose title, description and thumbnail are read from the
                        // ShareResBean singleton at click time.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            activity.showToast("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            activity.showToast("复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb(url);
                            web.setTitle(ShareResBean.getInstance().getTitle());//标题
                            web.setDescription(ShareResBean.getInstance().getContent());//描述
                            web.setThumb(new UMImage(activity, ShareResBean.getInstance().getIcon()));
                            new ShareAction(activity).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                        }

                    }
                });
        mShareAction.open();
    }

    @JavascriptInterface
    public void MethodForShareImg(final String base64) {
        mShareListener = new CustomShareListener(activity);
        mShareAction = new ShareAction(activity).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            activity.showToast("复制文本按钮");
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            activity.showToast("复制链接按钮");
                        } else {
                            // The page's base64 string is decoded only on click, and Base64.decode
                            // throws IllegalArgumentException on bad input; the image is scaled
                            // rather than quality-compressed and sent with fixed text.
                            UMImage thumb = new UMImage(activity, Base64.decode(base64, Base64.DEFAULT));
                            thumb.compressStyle = UMImage.CompressStyle.SCALE;
                            new ShareAction(activity).withMedia(thumb).withText("图片").setPlatform(share_media).setCallback(mShareListener).share();
                        }

                    }
                });
        mShareAction.open();
    }

    /**
     * Turns share outcomes into toasts shown through the outer activity.
     */
    private class CustomShareListener implements UMShareListener {

        private WeakReference<NewBaseWebViewActivity> mActivity;

        private CustomShareListener(NewBaseWebViewActivity activity) {
            mActivity = new WeakReference<NewBaseWebViewActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Favorite saves get their own message; the listed platforms get no success toast and
            // all others get a generic one.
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
            // Errors are shown with the throwable's text except on the same listed platforms; a
            // cancel always shows a toast.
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

    // 创建前往应用设置的帮助弹窗
    public static void showToAppSettingDialog(final Context mContext) {
        // The positive button opens this app's settings page through toAppSetting; the negative
        // button only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toAppSetting(mContext);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public static void toAppSetting(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from any Context, not only from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From GINGERBREAD on, the details-settings action with a package URI is used; the
        // FROYO-and-older branch targets the settings app's details class by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(intent);
    }

//---------------------------------------医保支付相关方法-----开启------------------------------------------------------

    /**
     * 支付方式选择页面
     * @param title        大额缴付款信息标题
     * @param money        大额缴付款信息金额
     * @param payment      大额缴付款信息订单号
     */
    @JavascriptInterface
    public void pushMedicalInsurancePayView(String title, String money, String payment) {
        // Title, money and payment are passed unchanged as Bundle strings to the activity
        // registered under "paymentPasswordActivity".
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("money", money);
        bundle.putString("payment", payment);
        activity.startActivity((Class) ActivityMapData.getInstance().get("paymentPasswordActivity"), bundle);
    }

    /**
     * 访问快贷
     */
    @JavascriptInterface
    public void fastCredit(String backdRectUrl) {
        // The four fastCredit calls differ only in the code passed to openBankSDK, "0", "01", "02"
        // and "03"; the page's return URL is passed through unchanged.
        openBankSDK("0", backdRectUrl);
    }

    /**
     * 快贷交易明细
     */
    @JavascriptInterface
    public void fastCreditDetail(String backdRectUrl) {
        openBankSDK("01", backdRectUrl);
    }

    /**
     * 快贷充值页面
     */
    @JavascriptInterface
    public void fastCreditRecharge(String backdRectUrl) {
        openBankSDK("02", backdRectUrl);
    }

    /**
     * 快贷提现页面
     */

    @JavascriptInterface
    public void fastCreditWithdraw(String backdRectUrl) {
        openBankSDK("03", backdRectUrl);
    }


    /**
     * Identity fields come from the userInfo snapshot taken in the constructor, so a null snapshot
     * makes this throw. The token is the "/GASPD/getToken" router value cast to String.
     */
    private void openBankSDK(String url, String backdRectUrl) {
        BankUtils.getInstance().toOpenBank(activity, url,
                userInfo.getLoginAccountId(),
                userInfo.getName(),
                userInfo.getIdcard(),
                (String) CCBRouter.getInstance().build("/GASPD/getToken").value(),
                userInfo.getPhone(),
                backdRectUrl);
    }

    /**
     * 他人缴费
     * @param payforOthers      字符拼接的JSON字符串
     */
    @JavascriptInterface
    public void PayforOthers(String payforOthers) {
        LogUtils.e("PayforOthers", payforOthers);
        payforOthera(payforOthers);
    }

    public void payforOthera(String params) {
        LogUtils.e("params", params);
        // The parse sits outside the try, so malformed JSON propagates to the caller instead of
        // showing the toast; null fields are appended as the text "null".
        YangLaoPingTaiBean yangLaoPingTaiBean = JSON.parseObject(params, YangLaoPingTaiBean.class);
        try {

            // Fields are appended in a fixed order, and the MD5 MAC is computed over the whole
            // string, including PUB.
            StringBuilder sb = new StringBuilder();
            sb.append("MERCHANTID=" + yangLaoPingTaiBean.getMerchantid()); //商户代码
            sb.append("&POSID=" + yangLaoPingTaiBean.getPosid());  //商户柜台代码
            sb.append("&BRANCHID=" + yangLaoPingTaiBean.getBranchid()); //分行代码
            sb.append("&ORDERID=" + yangLaoPingTaiBean.getOrderid());   //订单号
            sb.append("&PAYMENT=" + yangLaoPingTaiBean.getPayment());  //付款金额
            sb.append("&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1"); //币种和交易代码固定
            sb.append("&PUB=" + yangLaoPingTaiBean.getPub());  //公钥 从后台获取
            sb.append("&GATEWAY=0&CLIENTIP=&REGINFO=xiaofeixia&PROINFO=digital&REFERER="); //固定写死不管
            sb.append("&THIRDAPPINFO=comccbgovpayzwfw"); //Android渠道为comccbgovpayzwfw
            //执行MD5签名
            String md5String = MD5Encoder.getMD5Str(sb.toString()).toLowerCase(); //转小写
            //拼接最终的字符串，PUB不参与最终的支付串
            String strPay1 = sb.toString().substring(0, sb.toString().indexOf("&PUB"));
            // The sent string drops everything from "&PUB" up to "&GATEWAY", so
            // "...&TYPE=1&PUB=k&GATEWAY=0..." becomes "...&TYPE=1&GATEWAY=0...". Then "&MAC=" and
            // the lowercase digest are appended.
            String strPay2 = sb.toString().substring(sb.toString().indexOf("&GATEWAY"));
            String strPay = strPay1 + strPay2;
            strPay += "&MAC=" + md5String;

            //唤起日常支付
            CcbMorePay.getInstance().pay(activity, strPay, new MyCcbPayResultListener(yangLaoPingTaiBean));
        } catch (Exception e) {
            // Any exception while building or sending the payment string shows this toast and does
            // not call the page.
            activity.showToast("后台数据错误，请联系管理员");
            e.printStackTrace();
        }
    }

    /**
     * Keeps the order bean so the result sent to the page can carry its order id.
     */
    public class MyCcbPayResultListener implements CcbPayResultListener {
        private final YangLaoPingTaiBean yangLaoPingTaiBean;

        public MyCcbPayResultListener(YangLaoPingTaiBean yangLaoPingTaiBean) {
            this.yangLaoPingTaiBean = yangLaoPingTaiBean;
        }

        @Override
        public void onSuccess(Map<String, String> map) {
            LogUtils.e("政融支付回调结果", "成功 --" + JSON.toJSONString(map));
            String isSucess = "";
            if (null == map) {
            } else {
                // A null map, a code of "-1" or an empty epayStatus ends handling with no toast
                // and no page call. Because && binds tighter than ||, each key-and-value pair is
                // tested as one unit.
                if (map.containsKey("code") && "-1".equals(map.get("code"))
                        || map.containsKey("epayStatus") && "".equals(map.get("epayStatus"))) {
                } else {
                    // 优先判断关键字

                    if (map.containsKey("ERRMSG")) {
                        // ERRMSG, and after it ERRORMSG, are only shown as a toast; either one
                        // ends handling without calling the page.
                        activity.showToast(map.get("ERRMSG"));
                    } else if (map.containsKey("ERRORMSG")) {
                        activity.showToast(map.get("ERRORMSG"));
                    } else {
                        // SUCCESS is checked before STATUS: Y or true mean success and N or false
                        // mean failure. Any other value leaves isSucess empty, which is handled as
                        // failure below. With neither key present, the payment counts as success.
                        if (map.containsKey("SUCCESS")) {
                            if ("Y".equals(map.get("SUCCESS"))) {
                                isSucess = "1";
                            } else if ("N".equals(map.get("SUCCESS"))) {
                                isSucess = "0";
                            } else if ("true".equals(map.get("SUCCESS"))) {
                                isSucess = "1";
                            } else if ("false".equals(map.get("SUCCESS"))) {
                                isSucess = "0";
                            }
                        } else if (map.containsKey("STATUS")) {
                            if ("Y".equals(map.get("STATUS"))) {
                                isSucess = "1";
                            } else if ("N".equals(map.get("STATUS"))) {
                                isSucess = "0";
                            }
                        } else {
                            isSucess = "1";
                        }
                        // Both outcomes call the page's getPayforOthers with the JSON from
                        // stitchingParams and the bean's order id.
                        if (isSucess.equals("1")) {
                            if (version < 18) {
                                webView.loadUrl("javascript:getPayforOthers(" + stitchingParams(true, yangLaoPingTaiBean.getOrderid()) + ")");
                            } else {
                                String script = "javascript:getPayforOthers("+stitchingParams(true, yangLaoPingTaiBean.getOrderid())+")";
                                LogUtils.e("script", script);
                                webView.evaluateJavascript(script, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        //此处为 js 返回的结果
                                        LogUtils.e("result-js->", value);
                                    }
                                });
                            }
                        } else {
                            if (version < 18) {
                                webView.loadUrl("javascript:getPayforOthers(" + stitchingParams(false, yangLaoPingTaiBean.getOrderid()) + ")");
                            } else {
                                String script = "javascript:getPayforOthers("+stitchingParams(false, yangLaoPingTaiBean.getOrderid())+")";
                                LogUtils.e("script", script);
                                webView.evaluateJavascript("javascript:getPayforOthers(" + stitchingParams(false, yangLaoPingTaiBean.getOrderid()) + ")", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        //此处为 js 返回的结果
                                        LogUtils.e("result-js->", value);
                                    }
                                });
                            }

                        }
                    }


                }
            }
        }

        @Override
        public void onFailed(String s) {
            // Failures reported by the payment SDK are only shown and logged; the page is not
            // called.
            activity.showToast(s);
            LogUtils.e("onFailed", s);
        }
    }

    /**
     * Nests the flag twice: a boolean success at the top, and "y" or "n" inside result next to
     * tradeNo. true with "A1" gives {"success":true,"result":{"tradeNo":"A1","success":"y"}}, with
     * key order left to HashMap; the callers insert this JSON as an object argument of the page
     * function.
     */
    public String stitchingParams(boolean isSucess, String tradeNo) {
        Map tradeParam = new HashMap();
        tradeParam.put("tradeNo", tradeNo);
        tradeParam.put("success", isSucess ? "y" : "n");

        Map tradeInfo = new HashMap();
        tradeInfo.put("success", isSucess);
        tradeInfo.put("result", tradeParam);
        return JSON.toJSONString(tradeInfo).toString();
    }

//---------------------------------------医保支付相关方法-----结束------------------------------------------------------


}
