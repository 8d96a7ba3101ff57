/*
 * Connects script running in a BaseWebView to native features of the hosting
 * BasePostWebViewActivity. Methods marked @JavascriptInterface are called from page script and do
 * one of three things: act directly (open a viewer, save or share an image, launch a mini program,
 * start a payment), ask for permissions, or start an activity whose result arrives later. Results
 * go back to the page through global script functions such as ResideCode, getPhoto,
 * getPayforOthers, MiniProgramCallBack and AppEndVoiceRecord. The activity has to forward its
 * activity results to onActivityInterfaceResult for the scan and photo flows. The listeners have
 * to be set through the setters before script calls the methods that use them.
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
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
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
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class also serves as the ChatUtils recognizer listener, so speech callbacks arrive on this
 * same object and share its voiceTextStr and isStart fields with the script-facing methods.
 */
public class DefaultJavascriptInterfacePost implements ChatUtils.ChatRecognizerListener {
    private BaseWebView webView;
    private BasePostWebViewActivity basePostWebViewActivity;
    private ChatUtils chatUtils;
    /**
     * Holds the image most recently decoded by HsavePictureToLocation. It is overwritten on every
     * call and set to null when decoding throws, which makes the save step skip compression.
     */
    private Bitmap bitmap = null;
    /**
     * Set back to false by onEndOfSpeech, onWakeUp and onError.
     */
    private boolean isStart = false;
    /**
     * Grows across successive onResult calls, is sent whole to the page when isLast is true, and
     * is emptied by onEndOfSpeech.
     */
    private String voiceTextStr = "";//语音识别的文本结果
    /**
     * Read once when the object is built. Each page callback compares it with JELLY_BEAN_MR2 and
     * uses loadUrl below that level and evaluateJavascript at or above it.
     */
    final int version = Build.VERSION.SDK_INT;

    public DefaultJavascriptInterfacePost(BasePostWebViewActivity basePostWebViewActivity, BaseWebView webView) {
        this.basePostWebViewActivity = basePostWebViewActivity;
        this.webView = webView;
        // The user object is read a single time here. openBankSDK later takes the account id,
        // name, id card and phone from this same reference for every bank SDK launch.
        this.userInfo = MemoryData.getInstance().getUserInfo();
    }

    /**
     * Request codes for startActivityForResult, matched again in onActivityInterfaceResult.
     * REGULEPHOTO and PHOTOCLIP form a chain: a gallery result under 1002 launches the crop screen
     * under 1003.
     */
    public static final int SCAN_CAMERA       = 1001;        //扫描二维码页面
    public static final int REGULEPHOTO       = 1002;        //调用相册选择页
    public static final int PHOTOCLIP         = 1003;        //裁剪页面

    /**
     * These codes are only passed to accessPermissions. No method of this class branches on them.
     */
    public static final int CALL_PHONE_PERMISSION = 2000;    //拨打电话权限
    public static final int CAMERA_PERMISSION     = 2001;    //调用相机权限
    public static final int LOCATION_PERMISSION   = 2002;    //获取定位权限
    public static final int VOICE_PERMISSION      = 2003;    //语音识别权限
//-----------------------各种权限---------------------------
    //需要动态申请的权限
    private final String[] PERMISSIONS_1 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };
    //需要动态申请的权限
    private final String[] PERMISSIONS_2 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CALL_PHONE
    };
    //需要动态申请的权限
    private final String[] PERMISSIONS_3 = {
            Manifest.permission.CALL_PHONE
    };
//-----------------------各种回调接口---------------------------
    //获取当前页面的标题
    private onGetToolBarTitleListener onGetToolBarTitleListener;
    /**
     * Must be set before page script calls getTitle, which calls the listener directly.
     */
    public void setOnGetToolBarTitleListener(onGetToolBarTitleListener toolbartitle){
        this.onGetToolBarTitleListener = toolbartitle;
    }
    //获取拨打电话的号码
    private OnPhoneNumberListener onPhoneNumber;
    public void setOnPhoneNumber(OnPhoneNumberListener phoneNumber){
        this.onPhoneNumber = phoneNumber;
    }
    //判断调用摄像头是 活体还是身份证
    private OnIsCardListener isCardListener;
    public void setOnIsCardListener(OnIsCardListener onIsCardListener){
        this.isCardListener = onIsCardListener;
    }

    //判断是否是跳转到小程序
    private OnIsXCXJumpListener isXCXJumpListener;
    public void setOnIsXCXJump(OnIsXCXJumpListener onIsXCXJump){
        this.isXCXJumpListener = onIsXCXJump;
    }
//-----------------------各种功能接口---------------------------
    //关闭当前页面，返回上一页
    @JavascriptInterface
    public void PopToApp(String data){
        // The data argument is ignored. AppManager finishes the hosting activity, which closes the
        // page.
        AppManager.getAppManager().finishActivity(basePostWebViewActivity);
    }
    //扫一扫页面 1001
    @JavascriptInterface
    public void ScanQRCode(String data){
        // The scanner's answer comes back through onActivityInterfaceResult under SCAN_CAMERA,
        // where its "result" extra is passed to the page's ResideCode function.
        basePostWebViewActivity.startActivityForResult(WebScanActivity.class,SCAN_CAMERA);
    }
    //获取当前页面的标题
    @JavascriptInterface
    public void getTitle(String title){
        // The title string from script is passed on unchanged. The listener must already be
        // registered through setOnGetToolBarTitleListener.
        onGetToolBarTitleListener.setToolBarTitle(title);
    }
    //定位权限
    @JavascriptInterface
    public void locateAction(String data){
        // Only asks for coarse and fine location under LOCATION_PERMISSION. No location is read in
        // this class.
        basePostWebViewActivity.accessPermissions("获取定位相关权限",LOCATION_PERMISSION,new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION});
    }
    //预览ofd文件
    @JavascriptInterface
    public void previewOfd(String fileUrl){
        // The URL is handed to whatever installed app handles ACTION_VIEW for it. If no app can
        // handle it, startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
        basePostWebViewActivity.startActivity(browserIntent);
    }
    //预览pdf文件
    @JavascriptInterface
    public void LookPDF(String pdf){
        // Works exactly like previewOfd: the string is parsed as a URI and opened with
        // ACTION_VIEW.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf));
        basePostWebViewActivity.startActivity(browserIntent);
    }
    //调用相册 1002   实名认证：调用相册后，回调是 设置的裁剪页面的宽高
    @JavascriptInterface
    public void AppRegulePhoto(String data){
        // The permission request uses code 9999, which matches none of the named constants. The
        // gallery is opened right after the request, without waiting for the user's answer.
        basePostWebViewActivity.accessPermissions("获取必要权限",9999,PERMISSIONS_1);
        // Configures the ImagePicker singleton, whose crop frame, output size and cache folder are
        // used later by the crop step in onActivityInterfaceResult.
        initImagePicker();
        // Opens the gallery for a single image with compression on and cropping off. The result
        // returns under 1002 (REGULEPHOTO), and that result starts ImageCropActivity with the
        // compressed path.
        PictureSelector.create(basePostWebViewActivity)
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
                .forResult(1002);

    }
    //imagePicker 设置
    private void initImagePicker(){
        // The crop frame is sized in screen pixels and the saved file in fixed pixels, so only the
        // frame depends on density.
        DisplayMetrics dis = ScreenUtils.getDisplayMetrics(basePostWebViewActivity);
        // The cast drops the fraction of the density. A density of 2.75 becomes 2, giving a
        // 590x826 pixel frame, and 1.5 becomes 1, giving 295x413.
        int xt = (int) dis.density;//屏幕密度
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //是否显示拍照按钮
        imagePicker.setCrop(true);                            //是否直接进行裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                  //选中数量限制
        imagePicker.setMultiMode(false);                      //是否多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(295 * xt);                  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(413 * xt);                 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(295);                    //保存文件的宽度。单位像素
        imagePicker.setOutPutY(413);                    //保存文件的高度。单位像素
        // Crop output goes into the same cache folder that compress later writes to. The folder
        // can be null when it cannot be created.
        imagePicker.setCropCacheFolder(getImageCacheDir(basePostWebViewActivity));
    }
    //设置缓存地址
    private File getImageCacheDir(Context activity) {
        // Always uses the fixed subfolder name under the disk cache directory.
        return getImageCacheDir(activity, "llbt_disk_cache");
    }

    /**
     * mkdirs returns false both when the folder already exists and when creation fails. The inner
     * check tells these apart: an existing directory is returned, and anything else gives null.
     */
    @Nullable
    public File getImageCacheDir(Context activity, String cacheName) {
        String dir = PictureFileUtils.getDiskCacheDir(activity);
        File cacheDir = new File(dir);
        if (cacheDir != null) {
            File file = new File(cacheDir, cacheName);
            if (!file.mkdirs()) {
                if (!file.exists() || !file.isDirectory()) {
                    file = null;
                }
            }
            return file;
        }
        return null;
    }

    @JavascriptInterface
    public void AppStartVoiceRecord(String data){
        // Only asks for storage, audio and call permissions under VOICE_PERMISSION. Recognition
        // itself begins in appStartVoice.
        basePostWebViewActivity.accessPermissions("获取语音相关权限",VOICE_PERMISSION,PERMISSIONS_2);
    }
    //语音识别
    public void appStartVoice(){
        // The listener is registered before init and start so that InitError and every later
        // recognizer callback reach this object. The order is register, initialise, start.
        chatUtils = ChatUtils.getInstance();
        chatUtils.setChatRecognizerListener(this);
        chatUtils.ChatSpeechRecognizerInit(basePostWebViewActivity);
        chatUtils.ChatSpeechRecognizerStart();
    }
    //语音识别
    @JavascriptInterface
    public void AppShouldEndVoice(String data){
        // chatUtils stays null until appStartVoice has run, so this call does nothing if recording
        // was never started or has already stopped listening.
        if (chatUtils != null && chatUtils.RecognizerIsListening()){
            chatUtils.RecognizerStopListening();
        }
    }
    //跳转小程序
    @JavascriptInterface
    public void AppPushToMiniProgram(String path,String miniProgramType,String userName){
        //判断微信是否存在
        if (!isWeChatAppInstalled(basePostWebViewActivity)){
            // With WeChat absent, the user gets a toast and the page gets the same message through
            // MiniProgramCallBack. No request is sent.
            basePostWebViewActivity.showToast("未安装微信,无法跳转微信小程序");
            if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                webView.loadUrl("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")");
            }else {
                // Script-interface methods run off the UI thread, and WebView calls belong on the
                // UI thread, so the evaluation is posted to the view.
                webView.post(() -> webView.evaluateJavascript("javascript:MiniProgramCallBack(\"未安装微信,无法跳转微信小程序\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->" , value);
                    }
                }));
            }
        }else {
            //小程序的DI
            String appId = MemoryData.getInstance().getWxMiniappKey();
            // The API instance is created with the mini-program key kept in MemoryData.
            // isWeChatAppInstalled reads the same key.
            IWXAPI api = WXAPIFactory.createWXAPI(basePostWebViewActivity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            // A non-numeric miniProgramType throws NumberFormatException here, before any request
            // is sent and before the listener is told.
            req.miniprogramType = Integer.parseInt(miniProgramType);
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            api.sendReq(req);
            // The listener is told a jump happened whatever sendReq returns. It must be registered
            // through setOnIsXCXJump beforehand.
            isXCXJumpListener.setIsXCXJump(true);
        }

    }
    //判断微信是否安装
    public static boolean isWeChatAppInstalled(Context context) {
        //在 WXAPIFactory 中获取 IWXAPI 实例
        //小程序的DI
        String appId = MemoryData.getInstance().getWxMiniappKey();
        // The first test needs WeChat installed and a supported API level of at least
        // LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT) {
            return true;
        }
        // The fallback scans every installed package for the WeChat package name, ignoring case.
        // It returns true even when the first test failed on the API level alone.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //拨打电话
    @JavascriptInterface
    public void callPhone(String phone){
        // The number is handed to the listener before the permission request, because this method
        // passes nothing else along with the request.
        onPhoneNumber.setPhoneNumber(phone);
        basePostWebViewActivity.accessPermissions("获取拨打电话权限",CALL_PHONE_PERMISSION,PERMISSIONS_3);
    }
    //调用摄像头  2001 调用人脸识别
    @JavascriptInterface
    public void LiveFace(String isCard){
        // The isCard string from script reaches the listener unchanged before the camera
        // permission request under CAMERA_PERMISSION.
        isCardListener.setIsCard(isCard);
        basePostWebViewActivity.accessPermissions("获取摄像头信息",CAMERA_PERMISSION,PERMISSIONS_1);

    }
    //保存吃screen shot到相册
    @JavascriptInterface
    public void HsavePictureToLocation(String img){
        // A null or empty string stops with a toast before anything is decoded or written.
        if (img == null || img.equals("")){
            basePostWebViewActivity.showToast("数据错误");
            return;
        }
        try {
            // A data-URL string such as "data:image/jpeg;base64,AAAA" is split on commas and only
            // the part after the first comma is decoded. A string without commas is decoded whole.
            if (img.contains(",")){
                byte[] bitmapArray;
                bitmapArray = android.util.Base64.decode(img.split(",")[1], android.util.Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }else {
                byte[] bitmapArray;
                bitmapArray = android.util.Base64.decode(img, android.util.Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        // The file name is the current epoch milliseconds under the camera folder of the shared
        // storage.
        File file = new File("/sdcard/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // The success steps run only when a bitmap exists and JPEG compression at quality 100
            // succeeds. Otherwise no toast is shown.
            if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                // The media-scanner broadcast makes the new file visible to gallery apps without a
                // rescan of the whole storage.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                basePostWebViewActivity.sendBroadcast(intent);
                basePostWebViewActivity.showToast("保存成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //跳转登陆页
    @JavascriptInterface
    public void AppReturnToLoginPage(String data){
        // The login screen's class is looked up under the "loginActivity" key in ActivityMapData
        // and cast to Class.
        basePostWebViewActivity.startActivity((Class)ActivityMapData.getInstance().get("loginActivity"));
    }
//-----------------------页面结果回调---------------------------
    public void onActivityInterfaceResult(int requestCode,int resultCode,Intent data){

        // Dispatches on the request codes this class used with startActivityForResult. Any other
        // code is ignored.
        switch (requestCode){
            case SCAN_CAMERA:
                if (data != null){
                    // CRLF pairs in the scanned text become spaces. JSON.toJSONString then quotes
                    // and escapes the string so it is a valid script literal. For example, a\r\nb
                    // becomes "a b" and the page runs ResideCode("a b").
                    String result = data.getStringExtra("result");
                    LogUtils.e("result-->" , result);
                    result = result.replaceAll("\r\n"," ");
                    LogUtils.e("result-->" , result);
                    if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                        webView.loadUrl("javascript:ResideCode(" + JSON.toJSONString(result) + ")");
                    }else {
                        webView.evaluateJavascript("javascript:ResideCode(" + JSON.toJSONString(result) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtils.e("result-js->" , value);
                            }
                        });
                    }
                }
                break;
            case REGULEPHOTO:
                // Only a RESULT_OK return from PictureSelector is handled. Selection is
                // single-image, so element 0 is the one picked.
                if (resultCode == Activity.RESULT_OK){
                List<LocalMedia> single = PictureSelector.obtainMultipleResult(data);
                if (single != null){
                    LocalMedia singleMedia = single.get(0);
                    ImageItem imageItem = new ImageItem();
                    // The compressed path is used because the gallery was opened with
                    // compress(true).
                    imageItem.path = singleMedia.getCompressPath();
                    // The selection is cleared and then the one item is added, so
                    // ImageCropActivity works on exactly this image with the settings from
                    // initImagePicker.
                    ImagePicker.getInstance().clearSelectedImages();
                    ImagePicker.getInstance().addSelectedImageItem(0, imageItem, true);
                    Intent intent = new Intent(basePostWebViewActivity, ImageCropActivity.class);
                    basePostWebViewActivity.startActivityForResult(intent,PHOTOCLIP);
                }
            }
                break;
            case PHOTOCLIP:
                // ImageCropActivity reports success with RESULT_CODE_ITEMS and puts the cropped
                // items in "extra_result_items". The first item's path is the cropped file.
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS){
                    LogUtils.e("base64Head","result_OK");
                    if (data != null){
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
                        String path = images.get(0).path;
                        LogUtils.e("base64Head",path == null?"path为null":path);
                        if (path != null){
                            // compress returns null when writing fails. In that case, and when
                            // decoding its output fails, the page receives nothing.
                            String s = compress(path);
                            LogUtils.e("compress",s == null?"path为null":s);
                            if (s != null) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                Bitmap head = BitmapFactory.decodeFile(s, options);
                                LogUtils.e("compress",s == null?"path为null":s);
                                if (head != null){
                                    String bitmapToBase64 = BitmapToBase64Util.bitmapToBase64(head);
                                    // Line breaks are removed because any CR or LF would end the
                                    // double-quoted script literal below early.
                                    bitmapToBase64 = bitmapToBase64.replace("\n", "").replace("\r", "").trim();
                                    // The data-URL prefix lets the page use the string directly as
                                    // a JPEG image source.
                                    bitmapToBase64  = "data:image/jpeg;base64," + bitmapToBase64;
                                    LogUtils.e("base64Head",bitmapToBase64);
                                    if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                                        webView.loadUrl("javascript:getPhoto(\"" + bitmapToBase64 + "\")");
                                    }else{
                                        webView.evaluateJavascript("javascript:getPhoto(\"" + bitmapToBase64 + "\")", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                LogUtils.e("result-js->" , value);
                                            }
                                        });
                                    }

                                }
                            }

                        }
                    }
                }
                break;
        }
    }
    // 压缩图片
    public String compress(String srcPath) {
        String result = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight, without decoding pixels, so the scale can
        // be chosen before any memory is spent on the full image.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        opts.inJustDecodeBounds = false;
        float hh = 413f;//目标高度
        float ww = 295f;//目标宽度
        //缩放比：按宽高中较大一边的比例计算，向上取2的幂
        int be;
        int w = opts.outWidth;
        int h = opts.outHeight;
        // Images already within 295x413 are decoded at full size. A 200x300 image gives be=1.
        if (w <= ww && h <= hh) {
            be = 1;
        } else {
            // The ratio comes from the longer side, and its base-2 log is rounded up. For
            // 1180x1652, h/hh is 4, the log is 2 and be is 4, giving 295x413. For 3000x2000, w/ww
            // is about 10.17, the log is about 3.35, and be is 16. For 600x610, be is 2, which
            // leaves 300x305.
            double log = Math.log(w >= h ? w / ww : h / hh) / Math.log(2.0);
            be = (int) Math.pow(2.0, Math.ceil(log));
        }
        opts.inSampleSize = be;
        //上面进行缩放的计算
        bitmap = BitmapFactory.decodeFile(srcPath, opts);
        //压缩好比例大小后进行质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first write at quality 100 only sets the starting size. The loop's first pass writes
        // at 100 again, so the qualities tried are 100, 100, 80, 60, 40, 20 and so on, until the
        // output is at most 15360 bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，把压缩后的数据存放到baos中

        int options = 100;
        while (baos.toByteArray().length > 15*1024) { //循环判断如果压缩后图片是否大于15kb,大于继续压缩
            baos.reset(); //重置baos即让下一次的写入覆盖之前的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 20;// 图片质量每次减少20
        }

        String filename;
        try {
            // The name has second resolution in the yyyyMMddHHmmss pattern, followed by .jpg.
            String s = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
            filename = s.concat(".jpg");
            File file = new File(getImageCacheDir(basePostWebViewActivity), filename);
            // Any exception while creating or writing the file skips the assignment below, so the
            // method returns null.
            baos.writeTo(new FileOutputStream(file));
            result = file.getAbsolutePath();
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
        return result;
    }
//-----------------------分享---------------------------
    //分享到友盟
    private ShareAction mShareAction;
    /**
     * A new listener is created on each share call and used for the platform share that follows a
     * tap.
     */
    private UMShareListener mShareListener ;
    @JavascriptInterface
    public void MethodForShareURL(final String url){
        // The listener is built with the hosting activity, but its callbacks show toasts through
        // this class's own activity field.
        mShareListener = new CustomShareListener(basePostWebViewActivity);
        // The share board lists five platforms. Nothing is shared until the user taps one, and the
        // tap is handled in onclick below.
        mShareAction = new ShareAction(basePostWebViewActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Entries labelled as copy text or copy link only show a toast. Every
                        // other entry shares the URL.
                        if(snsPlatform.mShowWord.equals("复制文本")){
                            basePostWebViewActivity.showToast("复制文本按钮");
                        }else if (snsPlatform.mShowWord.equals("复制链接")){
                            basePostWebViewActivity.showToast("复制链接按钮");
                        }else {
                            UMWeb web = new UMWeb(url);
                            // Title, description and thumbnail come from the ShareResBean
                            // singleton when the user taps, so it must be filled before that
                            // moment.
                            web.setTitle(ShareResBean.getInstance().getTitle());//标题
                            web.setDescription(ShareResBean.getInstance().getContent());//描述
                            web.setThumb(new UMImage(basePostWebViewActivity, ShareResBean.getInstance().getIcon()));  //缩略图
                            // A separate ShareAction, aimed at the tapped platform, does the
                            // actual share. The board's action only displays the choices.
                            new ShareAction(basePostWebViewActivity).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    }
                });
        // Opening the board returns at once. The share result arrives later in
        // CustomShareListener.
        mShareAction.open();

    }

    @JavascriptInterface
    public void MethodForShareImg(final String base64){
        // Works like MethodForShareURL, except the media is an image decoded from the base64
        // argument.
        mShareListener = new CustomShareListener(basePostWebViewActivity);
        mShareAction = new ShareAction(basePostWebViewActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if(snsPlatform.mShowWord.equals("复制文本")){
                            basePostWebViewActivity.showToast("复制文本按钮");
                        }else if (snsPlatform.mShowWord.equals("复制链接")){
                            basePostWebViewActivity.showToast("复制链接按钮");
                        }else {

                            // The string is decoded as it stands, with no data-URL prefix removed,
                            // unlike HsavePictureToLocation. Decoding happens only after a
                            // platform is tapped.
                            UMImage image = new UMImage(basePostWebViewActivity, Base64.decode(base64,Base64.DEFAULT));//Base64解码后的图片数据
                            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                            // A fixed caption is sent along with the image.
                            new ShareAction(basePostWebViewActivity).withMedia(image).withText("图片").setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    }
                });
        mShareAction.open();
    }
    //权限拒绝后 回调
    public static void showToAppSettingDialog(final Context mContext) {
        // The positive button opens the app's system settings page. The negative button only
        // dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toAppSetting(mContext);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Opens the system details page for this app. The new-task flag lets a non-activity context
     * start the screen.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches together cover every API level: GINGERBREAD and newer use
        // APPLICATION_DETAILS_SETTINGS with a package: URI, and FROYO and older name the settings
        // component directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }
    //--------------------自定义分享接口的回调  ---------------------------
    private class CustomShareListener implements UMShareListener {
        private WeakReference<BaseWebViewActivity> mActivity;
        /**
         * The weak reference keeps the share SDK's hold on the listener from pinning the activity.
         */
        private CustomShareListener (BasePostWebViewActivity activity){
            mActivity = new WeakReference<BaseWebViewActivity>(activity);
        }
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Favourites get their own toast. A success on any of the platforms listed below shows
            // no toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                basePostWebViewActivity.showToast(platform + " 收藏成功啦");
            } else {
                if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE
                        && platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
                    basePostWebViewActivity.showToast("操作成功");
                }
            }

        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors get a toast with the throwable's text, except on the same set of platforms
            // that skip the success toast.
            if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != com.umeng.socialize.bean.SHARE_MEDIA.SMS &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.FLICKR &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.FOURSQUARE &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.TUMBLR &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.POCKET &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.PINTEREST &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.INSTAGRAM &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.GOOGLEPLUS &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.YNOTE &&
                    platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
                basePostWebViewActivity.showToast(" 分享失败啦" + t.toString());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Every cancellation shows a toast, whatever the platform.
            basePostWebViewActivity.showToast("分享失败  操作取消");
        }
    }

//  -----------------------------医   保    缴   费---------------------
    @JavascriptInterface
    public void pushMedicalInsurancePayView(String title,String money,String payment){
        // The three strings are passed on unchanged in the bundle to the activity registered under
        // the "paymentPasswordActivity" key.
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("money",money);
        bundle.putString("payment",payment);
        basePostWebViewActivity.startActivity((Class)ActivityMapData.getInstance().get("paymentPasswordActivity"),bundle);

    }

//-----------------------建行APP 智能Sdk跳转工具类BankUtils  数据初始化---------------------------
    private UserInfoResponseBean userInfo;
    /**
     * 快贷授信
     * @param loginId 当前用户登录的唯一id,(必填)
     */
    @JavascriptInterface
    public void fastCredit(String loginId){
        // Each of the four script methods calls openBankSDK with its own src code: "0" here, and
        // "01", "02" and "03" for detail, recharge and withdraw.
        openBankSDK("0",loginId);
    }

    private void openBankSDK(String src,String loginId){
        // Passes the user fields from the constructor-time snapshot and the script's loginId to
        // BankUtils. The token argument is the string form of whatever the router's go() returns
        // for its route.
        BankUtils.getInstance().toOpenBank(basePostWebViewActivity,src,userInfo.getLoginAccountId(),
                userInfo.getName(),userInfo.getIdcard(),
                CCBRouter.getInstance().build("/GASPD/getToken").go().toString(),userInfo.getPhone(),loginId);
    }

    /**
     * 快贷详情
     * @param loginId 当前用户登录的唯一id,(必填)
     */
    @JavascriptInterface
    public void fastCreditDetail(String loginId){

        // Same launch as fastCredit, with src "01".
        openBankSDK("01",loginId);
    }

    /**
     * 快贷充值
     * @param loginId 当前用户登录的唯一id,(必填)
     */
    @JavascriptInterface
    public void fastCreditRecharge(String loginId){

        // Same launch as fastCredit, with src "02".
        openBankSDK("02",loginId);
    }

    /**
     * 快贷提现
     * @param loginId 当前用户登录的唯一id,(必填)
     */
    @JavascriptInterface
    public void fastCreditWithdraw(String loginId){

        // Same launch as fastCredit, with src "03".
        openBankSDK("03",loginId);
    }

    //------------------------政务中心公积金缴存建行----------------------
    @JavascriptInterface
    public void PayforOthers(String YangLaoPingTaiBean){
        LogUtils.e("PayforOthers",YangLaoPingTaiBean);
        // The raw JSON string from script is logged and handed over unchanged.
        payforOthera(YangLaoPingTaiBean);
    }
    public void payforOthera(String params){

        // The parse runs before the try block, so malformed JSON is not caught by the toast below.
        LogUtils.e("params",params);
        //实体类的转换
        YangLaoPingTaiBean yangLaoPingTaiBean = JSON.parseObject(params,YangLaoPingTaiBean.class);

        try {
            // The order of the fields matters. The MAC is computed over this whole string,
            // including PUB, and then the PUB segment is cut out. A null getter adds the text
            // null.
            StringBuilder sb = new StringBuilder();
            sb.append("MERCHANTID="+yangLaoPingTaiBean.getMerchantid());
            sb.append("&POSID="+yangLaoPingTaiBean.getPosid());
            sb.append("&BRANCHID="+yangLaoPingTaiBean.getBranchid());
            sb.append("&ORDERID="+yangLaoPingTaiBean.getOrderid());
            sb.append("&PAYMENT="+yangLaoPingTaiBean.getPayment());
            sb.append("&CURCODE=01&TXCODE=520100&REMARK1=&REMARK2=&TYPE=1");
            sb.append("&PUB="+yangLaoPingTaiBean.getPub());
            sb.append("&GATEWAY=0&CLIENTIP=&REGINFO=xiaofeixia&PROINFO=digital&REFERER=");
            sb.append("&THIRDAPPINFO=comccbgovpayzwfw");



            // 加密md5
            String md5Str = MD5Encoder.getMD5Str(sb.toString()).toLowerCase();
            // 取出PUB左前得字符串
            String value1 = sb.toString().substring(0, sb.toString().indexOf("&PUB"));
            // 取出GATEWAY右边ma得字符串
            String value2 = sb.toString().substring(sb.toString().indexOf("&GATEWAY"));
            // 得到MAC 拼接成为可用得字符串
            String value = value1+value2+"&MAC="+md5Str;
            // The bean goes to the result listener so that onSuccess can report its order id to
            // the page.
            CcbMorePay.getInstance().pay(basePostWebViewActivity, value,
                    new MyCcbPayResultListener(yangLaoPingTaiBean));
        } catch (Exception e){
            // Any exception while building or sending the request only shows a toast. The page is
            // not notified.
            basePostWebViewActivity.showToast("后台数据错误，请联系管理员");
            e.printStackTrace();
        }
    }
    /**
     * 进行建行支付 支付结果的回调结果的监听
     */
    public class MyCcbPayResultListener implements CcbPayResultListener {
        /**
         * Kept so the success callback can put the order id in getPayforOthers.
         */
        private final YangLaoPingTaiBean yangLaoPingTaiBean;

        public MyCcbPayResultListener(YangLaoPingTaiBean yangLaoPingTaiBean) {
            this.yangLaoPingTaiBean = yangLaoPingTaiBean;
        }

        @Override
        public void onSuccess(Map<String, String> resultMap) {
            LogUtils.e("政务支付回调结果", "成功 --"+JSON.toJSONString(resultMap));
            //------------------------与后台之间确定的结果  start------------------------------------------------
            String isSuccess = "";
            if (resultMap != null) {
                if (!resultMap.containsKey("code") ||  // 根据各种返回情况来确定返回为 失败的 确定标识
                        (resultMap.containsKey("code") && !"-1".equals(resultMap.get("code")))) {
                    if (!resultMap.containsKey("epayStatus") ||  // 根据各种返回情况来确定返回为 失败的 确定标识
                            (resultMap.containsKey("epayStatus") && !"".equals(resultMap.get("epayStatus")))) {
                        // 优先判断是否有ERRMSG，如果有，则直接进行提示信息的返回
                        if (resultMap.containsKey("ERRMSG")) {

                            // An ERRMSG or ERRORMSG entry takes precedence. It is only shown as a
                            // toast, and the page gets no result.
                            basePostWebViewActivity.showToast(resultMap.get("ERRMSG"));
                        } else if (resultMap.containsKey("ERRORMSG")) {
                            basePostWebViewActivity.showToast(resultMap.get("ERRORMSG"));
                        } else { // 固定返回
                            // SUCCESS maps Y or true to "1" and N or false to "0". Any other value
                            // leaves isSuccess empty, which counts as failure below. For example,
                            // {"SUCCESS":"Y"} reports success.
                            if (resultMap.containsKey("SUCCESS")) {
                                if ("Y".equals(resultMap.get("SUCCESS"))) {
                                    isSuccess = "1";
                                } else if ("N".equals(resultMap.get("SUCCESS"))) {
                                    isSuccess = "0";
                                } else if ("true".equals(resultMap.get("SUCCESS"))) {
                                    isSuccess = "1";
                                } else if ("false".equals(resultMap.get("SUCCESS"))) {
                                    isSuccess = "0";
                                }
                            } else if (resultMap.containsKey("STATUS")) {
                                // STATUS is read only when SUCCESS is absent, and only Y and N are
                                // recognised.
                                if ("Y".equals(resultMap.get("STATUS"))) {
                                    isSuccess = "1";
                                } else if ("N".equals(resultMap.get("STATUS"))) {
                                    isSuccess = "0";
                                }
                            } else {
                                // A map with none of the checked keys counts as a success.
                                isSuccess = "1";
                            }
                            // Both branches call getPayforOthers with the JSON from
                            // stitchingParams. Only the boolean differs.
                            if (isSuccess .equals( "1")) {
                                if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                                    webView.loadUrl("javascript:getPayforOthers("+ stitchingParams(true,yangLaoPingTaiBean.getOrderid())+")");
                                }else{
                                    String script ="javascript:getPayforOthers("+ stitchingParams(true,yangLaoPingTaiBean.getOrderid())+")";
                                    LogUtils.e("script", script);
                                    webView.evaluateJavascript(script, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            LogUtils.e("result-js->" , value);
                                        }
                                    });
                                }

                            }else{
                                if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                                    webView.loadUrl("javascript:getPayforOthers("+ stitchingParams(false,yangLaoPingTaiBean.getOrderid())+")");
                                }else{
                                    String script ="javascript:getPayforOthers("+ stitchingParams(false,yangLaoPingTaiBean.getOrderid())+")";
                                    LogUtils.e("script", script);
                                    webView.evaluateJavascript(script, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            LogUtils.e("result-js->" , value);
                                        }
                                    });
                                }

                            }
                        }
                    }
                }
            }
            //------------------------与后台之间确定的结果  end------------------------------------------------
        }

        @Override
        public void onFailed(String s) {
            // A failure only shows the SDK's message and logs it. The page's getPayforOthers is
            // not called.
            basePostWebViewActivity.showToast(s);
            LogUtils.e("onFailed", s);
        }
    }
    /**
     * Builds the JSON object passed to getPayforOthers. It has a boolean "success" and a "result"
     * object holding tradeNo and "success" as "y" or "n". The output is placed into the script
     * call as an object literal, not as a string.
     */
    public String stitchingParams(boolean isSucess,String tradeNo) {
        HashMap<String,Object> resultData = new HashMap<>();
        resultData.put("tradeNo",tradeNo);  //与后台之间约定好的订单编号
        resultData.put("success",isSucess?"y":"n");
        HashMap<String,Object> ret = new HashMap<>();
        ret.put("success", isSucess);
        ret.put("result",resultData);
        return JSON.toJSONString(ret).toString();
    }
   //-------------------------------语音转文字-------------------------
   @Override
    public void Init(int error) {

    }

    @Override
    public void InitError(int error) {
        // Initialisation failures reach the page through the same AppEndVoiceRecord function that
        // receives recognised text, with a fixed message.
        LogUtils.e("WEBVIEW","初始化失败,错误码："+error);
        if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
            webView.loadUrl("javascript:AppEndVoiceRecord(\"初始化失败\")");
        }else {
            webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"初始化失败\")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.e("result-js->" , value);
                }
            });
        }

    }

    @Override
    public void onBeginOfSpeech() {
        // Only logs the event. The page is not told.
        LogUtils.e("WEBVIEW","开始说话");
    }

    @Override
    public void onEndOfSpeech() {
        // chatUtils is set in appStartVoice, the only place this object registers as listener, so
        // it is present when this callback arrives.
        isStart = false;
        LogUtils.e("WEBVIEW","结束说话");
        //说话结束后直接停止监听，并清空已识别的文本
        chatUtils.RecognizerStopListening();
        // Any onResult calls after this point start collecting from empty text again.
        voiceTextStr = "";
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {

    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    @Override
    public void onWakeUp(String results, int result) {
        // A zero result does nothing beyond resetting isStart. Any other value sends a failure
        // message to the page.
        isStart = false;
        if (result != 0){
            if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                webView.loadUrl("javascript:AppEndVoiceRecord(\"唤醒不成功\")");
            }else {
                webView.evaluateJavascript("javascript:AppEndVoiceRecord(\"唤醒不成功\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->" , value);
                    }
                });
            }
        }
    }

    @Override
    public void onResult(String results, boolean isLast) {
        // Null or empty results are ignored. Each chunk is parsed as a JSON object, and its
        // "result" text is appended. For example, chunks {"result":"ab"} and then {"result":"cd"}
        // with isLast give AppEndVoiceRecord('abcd').
        if (results != null && !results.equals("")){
            LogUtils.e("WEBVIEW",results);
            // Non-JSON input makes the parse throw. A chunk without a "result" key yields null and
            // adds nothing.
            String text = JSON.parseObject(results).getString("result");
            if (text != null){
                voiceTextStr = voiceTextStr +text;
            }
            // The accumulated text is not cleared here. onEndOfSpeech does that.
            if (isLast){
                if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                    webView.loadUrl("javascript:AppEndVoiceRecord('"+voiceTextStr+"')");
                }else {
                    webView.evaluateJavascript("javascript:AppEndVoiceRecord('"+voiceTextStr+"')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.e("result-js->" , value);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onError(MySpeechError error) {
        // The error message reaches the page through AppEndVoiceRecord. isStart is reset even when
        // error is null.
        if (error != null){
            LogUtils.e("AIPSDKDemo", "[" + Thread.currentThread().getName() + "][onError]  error:" + error);
            if (version < Build.VERSION_CODES.JELLY_BEAN_MR2){
                webView.loadUrl("javascript:AppEndVoiceRecord(\""+error.getMessage()+"\")");
            }else {
                webView.evaluateJavascript("javascript:AppEndVoiceRecord(\""+error.getMessage()+"\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("result-js->" , value);
                    }
                });
            }
        }
        isStart = false;
    }


    //---------------------------------------回调接口------------------------------------------------------
    //Activity页面设置土标题的接口
    public interface onGetToolBarTitleListener{
        /**
         * Receives the string page script passes to getTitle, unchanged.
         */
        void setToolBarTitle(String title);
    }
    //获取拨打电话的号码
    public interface OnPhoneNumberListener{
        /**
         * Receives the number from callPhone before the call-permission request is made.
         */
        void setPhoneNumber(String phoneNumber);
    }
    //判断调用摄像头是 活体还是身份证
    public interface OnIsCardListener{
        /**
         * Receives the string from LiveFace, unchanged, before the camera-permission request.
         */
        void setIsCard(String isCard);
    }
    //判断是否是跳转到小程序
    public interface OnIsXCXJumpListener{
        /**
         * Called only after a mini-program request has been sent, and always with true.
         */
        void setIsXCXJump(boolean isXCXJump);
    }
}
