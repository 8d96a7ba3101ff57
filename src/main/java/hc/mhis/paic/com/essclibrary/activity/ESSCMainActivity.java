/*
 * Hosts an H5 page in a WebView and registers the activity itself as the page's JavaScript object
 * "Native", so the page reaches device features through the esscJSCallNative* methods, each taking
 * one JSON string. Replies go back by loading "javascript:Hybrid.<callBack>(<quoted JSON>)", and
 * only callback names that pass isCallbackName are used, with the JSON wrapped by
 * toJsStringLiteral. Bridge calls arrive on a WebView background thread, so any step that touches
 * views is posted through MsgHandler to the main looper. The static esscCallBackL must be set by
 * start() before launch; it receives page results and the close notice and is cleared when the
 * activity finishes. Callback names for asynchronous work (scan, face) are kept in fields until
 * the result arrives.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import essclib.esscpermission.AndPermission;
import essclib.esscpermission.runtime.Permission;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.bean.CheckPhotoReultBean;
import essclib.pingan.ai.request.biap.bean.H5CallBackBean;
import essclib.pingan.ai.request.biap.bean.ScanCodeReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebChromeClient;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebViewClient;
import hc.mhis.paic.com.essclibrary.dialog.MapSelectDialog;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.CheckhasCameraUtils;
import hc.mhis.paic.com.essclibrary.utils.DevicMsgUtil;
import hc.mhis.paic.com.essclibrary.utils.DownLoadAndShareUtil;
import hc.mhis.paic.com.essclibrary.utils.MapUtil;
import hc.mhis.paic.com.essclibrary.utils.PayEnvironmentCheckUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenShotUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenUtil;
import hc.mhis.paic.com.essclibrary.utils.TellPhoneUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ESSCMainActivity extends ESSCBaseActivity implements PingAnFaceLitener, PayCallBack {
    private WebView webView;
    private ProgressBar progressBar;
    private RelativeLayout title;
    private TextView mtvTitle;
    private ImageView mIvBack;
    /**
     * Page address from the launching intent; loaded once in onStart and replaced by onNewIntent.
     */
    private String url;
    private EsscWebViewClient mEsscWebViewClient;
    private EsscWebChromeClient mEsscWebChromeClient;
    /**
     * Static, so it is the one slot shared by all launches: each call to start() overwrites it,
     * and onPause clears it when the activity finishes.
     */
    private static ESSCCallBack esscCallBackL;
    //动态二维码关闭按钮样式控制
    private String mBackFlag = "2";
    /**
     * JS callback name saved by esscJSCallNativeScan and read in onActivityResult when the scan
     * reply arrives.
     */
    private String scanDef;
    /**
     * Guards onStart so the initial URL is loaded only on the first start, not each time the
     * activity becomes visible again.
     */
    private boolean isFirst = true;
    /**
     * JS callback name for the face result; only replaced by a non-empty name, so an empty one
     * keeps the previous value.
     */
    private String faceDef;
    private String phoneIDDef;
    /**
     * Created with the field initializer on the thread that constructs the activity, so it is
     * bound to the main looper and every post() runs on the UI thread.
     */
    private MsgHandler handler = new MsgHandler(this);
    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it strongly
     * reachable.
     */
    private static class MsgHandler extends Handler {
        WeakReference<ESSCMainActivity> actReference;
        public MsgHandler(ESSCMainActivity activity){
            actReference = new WeakReference<ESSCMainActivity>(activity);
        }
    }
    private MapSelectDialog mMapSelectDialog;
    /**
     * Accepts one identifier or a dot-separated chain of identifiers, e.g. "onFace" or "cb.done",
     * but not "a();b" or "x y".
     */
    private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    /**
     * Returns false for null, so a missing "callBack" key means no reply is sent.
     */
    private static boolean isCallbackName(String name) {
        return name != null && CALLBACK_NAME.matcher(name).matches();
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again; e.g. {"r":"a'b\c"} becomes '{"r":"a\'b\\c"}'.
     */
    private static String toJsStringLiteral(String json) {
        return "'" + json.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /**
     * The callback is stored before the activity starts because initWebView hands it to
     * EsscWebViewClient during creation.
     */
    public static void start(Context mContext, String url, ESSCCallBack callBack) {
        esscCallBackL = callBack;
        Intent messageIntent = new Intent(mContext, ESSCMainActivity.class);
        messageIntent.putExtra("url", url);
        mContext.startActivity(messageIntent);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // Registers the activity with EsscSDK under the tag "ess"; the page is not loaded here but
        // in onStart.
        EsscSDK.addDestoryActivity(this, "ess");
        url = getIntent().getStringExtra("url");
        // The location request runs before the views are built; its outcome is only logged and
        // does not block loading.
        initPermission();
        initView();
        LogUtils.e("-------------onCreate--------------");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_main;
    }

    /**
     * Requests the location permission group at runtime; both grant and denial are only logged.
     */
    private void initPermission() {
        AndPermission.with(this).runtime().permission(
                Permission.Group.LOCATION).onGranted(permissions -> {
            //同意权限
            LogUtils.e("同意权限");
        }).onDenied(permissions -> {
            LogUtils.e("拒绝权限");
                }
        ).start();
    }

    /**
     * Fetches the RSA public key, binds views, applies optional colours, configures the WebView,
     * then registers this activity as the SDK payment callback, which onPause removes when
     * finishing.
     */
    private void initView() {
        //获取RSA公钥
        Biap.getInstance().postPublicKey();

        //绑定控件
        bindID();
        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        //设置标题栏颜色
        if (!TextUtils.isEmpty(mTitleColor)) {
            // Colours come from fields of the base activity and are applied only when non-empty,
            // otherwise layout defaults stay.
            setTitleandStateColor(title);
        }
        //设置标题字体颜色
        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mtvTitle);
        }
        //设置返回按钮颜色
        if (!TextUtils.isEmpty(mBackIconColor)) {
            // Starts with the close icon, matching the default back flag "2".
            setBackIconColor(mIvBack, R.mipmap.essc_iv_close);
        }
        //初始化webview
        initWebView();

        mIvBack.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           // The toolbar button shares the same back logic as the
                                           // hardware back key.
                                           canGoBack();
                                       }
                                   }
        );

        //SDK外部支付回调
        EsscSDK.getInstance().setmPayCallBack(this);
        LogUtils.e("绑定收银台");
    }

    /**
     * Must run before any other setup, since every later step uses these view fields.
     */
    private void bindID() {
        webView = (WebView) findViewById(R.id.essc_web_content);
        title = (RelativeLayout) findViewById(R.id.rl_toolbar);
        mtvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    /**
     * Applies WebView settings, registers the JS bridge and installs the clients; must run after
     * bindID.
     */
    private void initWebView() {
        webView.setBackgroundResource(R.color.white);
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of page contents is turned off.
            webView.setWebContentsDebuggingEnabled(false);
        }
        //启用DOM storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            webSettings.setDomStorageEnabled(true);
        }
        // Database and DOM storage let the page keep local data even though the HTTP cache is
        // disabled below.
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // File-scheme URLs may load, but the two settings below stop their scripts from reading
        // other files or other origins.
        webSettings.setAllowContentAccess(true);
        // 不允许通过file url加载的Javascript读取其他本地文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        // 不允许通过file url加载的Javascript访问任意来源的资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 固定文字缩放比例
            webSettings.setTextZoom(100);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许Https网站加载http图片等被动资源，不加载http脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends a fixed token to the default user agent, without a separator, so the page can
        // recognise this host.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "JinbaoxinClient");
        // Exposes every @JavascriptInterface method of this activity to the page as window.Native.
        webView.addJavascriptInterface(this, "Native");
        // Receives the static callback as it stands at this moment, so start() must have set it
        // before this activity was created.
        mEsscWebViewClient = new EsscWebViewClient(this, esscCallBackL);
        webView.setWebViewClient(mEsscWebViewClient);
        // The chrome client is given the progress bar and title view to update, and it also
        // handles file-chooser results routed from onActivityResult.
        mEsscWebChromeClient = new EsscWebChromeClient(progressBar, mtvTitle, this);
        webView.setWebChromeClient(mEsscWebChromeClient);
        LogUtils.e("绑定webchromeclient");
        //下载监听
        if (EsscSDK.getInstance().getWebViewDownLoadListener() != null) {
            LogUtils.e("download", "传入");
            // A download listener is set only when the SDK has one; otherwise downloads go through
            // esscJSCallNativeDownloadPdf.
            webView.setDownloadListener(EsscSDK.getInstance().getWebViewDownLoadListener());
        }
    }

    /**
     * Flag "1" navigates page history; "2" and any other value close the SDK at once.
     */
    private void canGoBack() {
        switch (mBackFlag) {
            case "1":
                canBack();
                break;
            case "2":
            default:
                closeSDKBack();
                break;
        }
    }

    /**
     * Steps back through page history; when there is none left, the WebView is destroyed and the
     * SDK is closed.
     */
    private void canBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            closeSDKBack();
        }
    }

    //h5结果回传给调用方
    @JavascriptInterface
    public void esscJSCallNativeActionType(String action) {
        // Without a registered callback the page result is dropped.
        LogUtils.e("resultfromH5", action);
        if (esscCallBackL != null) {
            try {
                // Strips the page's "callBack" key before forwarding, e.g.
                // {"actionType":"x","callBack":"f"} is passed on as {"actionType":"x"}.
                Map callMap = JSONObject.parseObject(action, Map.class);
                callMap.remove("callBack");
                String callResult = JSONObject.toJSONString(callMap);
                LogUtils.e("callback", callResult);
                esscCallBackL.onESSCResult(callResult);
            } catch (Exception e) {
                LogUtils.e("callbackError", e.toString());
                // If parsing or re-serialising fails, the raw string is forwarded unchanged, so
                // the caller still gets a result.
                esscCallBackL.onESSCResult(action);
            }
        }
    }

    //获取设备信息并回传
    @JavascriptInterface
    public void esscJSCallNativePhoneInfo(String action) {
        // Reply goes to the page through getSystemInfo.
        getSystemInfo(action);
    }

    //调起人脸识别
    @JavascriptInterface
    public void esscJSCallNativePAFace(String action) {
        LogUtils.e("--------------jscallface--------");
        H5CallFace(action);
    }

    //h5关闭sdk
    @JavascriptInterface
    public void esscJSCallNativeCloseSDK(String action) {
        closeSDKBack();
    }

    //h5控制返回按钮样式
    @JavascriptInterface
    public void esscJSCallNativeCloseIcon(String action) {
        LogUtils.e("bridge", action);
        // Empty input resets to flag "2", the close icon and close-on-back.
        if (TextUtils.isEmpty(action)) {
            mBackFlag = "2";
            showBackIcon(mBackFlag);
        } else {
            try {
                // The flag is stored before the icon update is posted, so back presses use the new
                // mode straight away; e.g. {"flag":"1"} switches to back arrow plus history
                // navigation.
                H5CallBackBean ESSCCloseBean = JSONObject.parseObject(action, H5CallBackBean.class);
                String iconFlag = ESSCCloseBean.getFlag();
                // An empty flag in valid JSON leaves both the mode and the icon unchanged.
                if (!TextUtils.isEmpty(iconFlag)) {
                    mBackFlag = iconFlag;
                    showBackIcon(iconFlag);
                }
            } catch (Exception e) {
                // Unparseable input falls back to the default close mode.
                mBackFlag = "2";
                showBackIcon(mBackFlag);
            }
        }
    }

    /**
     * Posted to the main looper because the bridge thread must not touch the ImageView; when a
     * back icon colour is set, the icon is tinted through setBackIconColor.
     */
    private void showBackIcon(final String iconFlag) {
        getMsgHandler().post(new Runnable() {
                         @Override
                         public void run() {
                             // Matches canGoBack: only "1" shows the back arrow, and any other
                             // flag shows the close icon.
                             switch (iconFlag) {
                                 case "1":
                                     if (!TextUtils.isEmpty(mBackIconColor)) {
                                         setBackIconColor(mIvBack, R.mipmap.essc_iv_back);
                                     } else {
                                         mIvBack.setImageResource(R.mipmap.essc_iv_back);
                                     }
                                     break;
                                 case "2":
                                 default:
                                     if (!TextUtils.isEmpty(mBackIconColor)) {
                                         setBackIconColor(mIvBack, R.mipmap.essc_iv_close);
                                     } else {
                                         mIvBack.setImageResource(R.mipmap.essc_iv_close);
                                     }
                                     break;
                             }
                         }
                     }
        );
    }

    //h5控制是否允许截屏
    @JavascriptInterface
    public void esscJSCallNativeBanScreenShots(String action) {
        try {
            LogUtils.e("ScreenShot", action);
            // Reads the "action" value and passes it to ScreenShotUtil on the UI thread, since it
            // changes the activity window; a non-string value throws here and is only logged.
            final String codition = (String) JSONObject.parseObject(action, HashMap.class).get("action");
            getMsgHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("ScreenShot",codition);
                    ScreenShotUtil.NotorAllowSceenShot(ESSCMainActivity.this,codition);
                }
            });
        } catch (Exception e) {
            LogUtils.e("ScreenShot", e.toString()+"ScreenShot");
        }
    }

    //回调通知并关闭sdk
    private void closeSDKBack() {
        // The caller is notified first, then the SDK is closed.
        if (esscCallBackL != null) {
            esscCallBackL.onESSCResult("{\"actionType\":\"111\"}");
        }
        EsscSDK.getInstance().closeSDK();
    }

    @JavascriptInterface
    public void esscJSCallNativeEnviIsSafe(String action) {
        // Collects device and network checks and returns them to the page's callback.
        h5CheckNetEnvil(action);
    }

    //获取设备唯一ID并回传
    @JavascriptInterface
    public void esscJSCallNativeDevicID(String action) {
        LogUtils.e("ID", action);
        try {
            // A missing "callBack" key leaves phoneIDDef null, so the ID is read but no reply is
            // sent.
            Map infoMap = JSONObject.parseObject(action, Map.class);
            // 获取传给h5的回调函数
            phoneIDDef = (String) infoMap.get("callBack");
            LogUtils.e("ID", phoneIDDef);
            String ID = DevicMsgUtil.getDevicID(this);
            Map resultMap = new HashMap();
            resultMap.put("result", ID);
            // WriteMapNullValue keeps the key when the ID is null, so the page receives
            // {"result":null} rather than an empty object.
            final String resultjson = toJsStringLiteral(JSONObject.toJSONString(resultMap, SerializerFeature.WriteMapNullValue));
            LogUtils.e("idjson", resultjson);
            if (isCallbackName(phoneIDDef)) {
                getMsgHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Loading the javascript: URL runs the named Hybrid function in the page
                        // with the quoted JSON string as its argument.
                        webView.loadUrl("javascript:Hybrid." + phoneIDDef + "(" + resultjson + ")");
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("ID", "获取设备唯一ID失败");
        }
    }

    //扫一扫
    @JavascriptInterface
    public void esscJSCallNativeScan(String action) {
        LogUtils.e("code", action);
        try {
            // Only the callback name is kept; the scanner is started with this activity, and the
            // reply is read in onActivityResult.
            Map infoMap = JSONObject.parseObject(action, Map.class);
            // 获取传给h5的回调函数
            scanDef = (String) infoMap.get("callBack");
            LogUtils.e("code", scanDef);
            // Any failure, including non-JSON input, shows a toast instead of starting the
            // scanner.
            EsscSDK.getInstance().startScanCode(this);
        } catch (Exception e) {
            showShortToast("扫一扫暂时无法使用");
        }
    }

    //动态二维码屏幕亮度
    @JavascriptInterface
    public void esscJSCallNativeScreenBright(String action) {
        LogUtils.e("light", action);
        if (!TextUtils.isEmpty(action)) {
            try {
                // Empty input is ignored; the "action" field is passed to ScreenUtil on the UI
                // thread, and parse errors are silently dropped.
                H5CallBackBean ESSCScreenBean = JSONObject.parseObject(action, H5CallBackBean.class);
                final String con = ESSCScreenBean.getAction();
                getMsgHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("light", con);
                        ScreenUtil.setActivityBrightness(con, ESSCMainActivity.this);
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    //拨打电话
    @JavascriptInterface
    public void esscJSCallNativeCallPhone(String action) {
        try {
            LogUtils.e("phone", action);
            Map infoMap = JSONObject.parseObject(action, HashMap.class);
            // The number comes from the "phoneNo" key and goes unchanged to TellPhoneUtil; a
            // non-string value throws and is only logged.
            final String number = (String) infoMap.get("phoneNo");
            TellPhoneUtil.toTell(this,number,"2");
        } catch (Exception e) {
            LogUtils.e("phoneError", e.toString() + "phoneError");
        }
    }

    /**
     * Checks that the needed camera exists before starting face recognition; the full action
     * string is passed on, and the result returns via onResult.
     */
    private void H5CallFace(String action) {
        if (TextUtils.isEmpty(action)) {
            showShortToast("人脸识别暂时不可用");
            return;
        }
        LogUtils.e("faceparam", action);
        try {
            Map infoMap = JSONObject.parseObject(action, HashMap.class);
            String callDef = (String) infoMap.get("callBack");
            LogUtils.e("facecall", callDef);
            String type = (String) infoMap.get("faceType");
            LogUtils.e("facetype", type);
            // An empty faceType or any value other than "5" needs a front camera; "5" needs a back
            // camera. When the camera is missing, a toast is shown and nothing starts.
            if (TextUtils.isEmpty(type)) {
                if (!CheckhasCameraUtils.hasFrontFacingCamera()) {
                    showLongToast("该设备无前置摄像头，人脸识别暂不可用");
                    return;
                }
            } else if (type.equals("5")) {
                if (!CheckhasCameraUtils.hasBackFacingCamera()) {
                    showLongToast("该设备无后置摄像头，人脸识别暂不可用");
                    return;
                }
            } else {
                if (!CheckhasCameraUtils.hasFrontFacingCamera()) {
                    showLongToast("该设备无前置摄像头，人脸识别暂不可用");
                    return;
                }
            }
            // The callback name is saved only after the camera check passes, so a rejected request
            // does not replace the previous one.
            if (!TextUtils.isEmpty(callDef)) {
                faceDef = callDef;
            }
            // This activity is both the context and the PingAnFaceLitener that receives the
            // result.
            EsscSDK.getInstance().startPaFace(this, action, this);
        } catch (Exception e) {
            showShortToast("人脸识别暂时不可用");
            LogUtils.e("faceError", e.toString());
        }
    }

    //人脸识别回调
    @Override
    public void onResult(CheckPhotoReultBean checkPhotoReultBean) {
        LogUtils.e("type", "result");
        // A null result is dropped, and the page gets no reply.
        if (checkPhotoReultBean != null) {
            // Serialises the whole bean with nulls kept, then quotes it as a JS string literal.
            final String faceResult = toJsStringLiteral(JSONObject.toJSONString(checkPhotoReultBean, SerializerFeature.WriteMapNullValue));
            LogUtils.e("facerep", faceResult);
            // Posted through the handler so loadUrl runs on the main looper whichever thread
            // delivers the result.
            if (isCallbackName(faceDef)) {
                LogUtils.e("faceresult", faceResult);
                getMsgHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + faceDef + "(" + faceResult + ")");
                    }
                });
            }
        }
    }

    //h5下载/文件分享
    @JavascriptInterface
    public void esscJSCallNativeDownloadPdf(String action) {
        h5DSFile(action);
    }

    private void h5DSFile(final String action) {
        // Requests the storage permission group at runtime; only on grant does the work continue,
        // and denial just shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    // The WebView and handler are passed in so the utility can post its own
                    // replies to the page on the UI thread.
                    DownLoadAndShareUtil.downLoadAndShareFile(action, webView, getMsgHandler(), this);
                })
                .onDenied(permissions -> showShortToast("请先赋予权限")
                )
                .start();

    }

    //h5调用地图
    @JavascriptInterface
    public void esscJSCallNativeOpenLocalMap(String action) {
        // Any exception from h5PushMap, including bad JSON, is logged here and nothing is shown.
        try {
           h5PushMap(action);
        } catch (Exception e) {
            LogUtils.e("mapError", e.toString()+"mapError");
        }
    }

    private void h5PushMap(String action) {
        LogUtils.e("map", action);
        // The "addressName" value is given to the dialog as the destination.
        Map infoMap = JSONObject.parseObject(action, HashMap.class);
        String address = (String) infoMap.get("addressName");
        // Lists the map apps on the device; the dialog opens only when at least one is found.
        ArrayList<String> mapList = MapUtil.mapAppList(this);
        if (mapList != null && mapList.size() > 0) {
            // Kept in a field so onPause can dismiss it when the activity finishes.
            mMapSelectDialog = new MapSelectDialog(mapList, address);
            mMapSelectDialog.show(getFragmentManager(), null);
        } else {
            showLongToast("未检测到可用的地图，建议您安装百度地图、高德地图后再次尝试");
        }
    }

    private void h5CheckNetEnvil(String action) {
        try {
            LogUtils.e("EnviIsSafe", action);
            Map infoMap = JSONObject.parseObject(action, Map.class);
            // 获取传给h5的回调函数
            final String EnviIsSafeDef = (String) infoMap.get("callBack");
            // netReach is sent as a string (e.g. 1 becomes "1"), while root, delegate and
            // capturePackage are sent as JSON booleans.
            int connect = PayEnvironmentCheckUtil.getNetWorkState(this);
            boolean isRoot = PayEnvironmentCheckUtil.isAppRoot();
            boolean isProxy = PayEnvironmentCheckUtil.isWifiProxy(this);
            boolean isXposed = PayEnvironmentCheckUtil.isXposedExists();
            LogUtils.e("check", connect + "----" + isRoot + "----" + isProxy + "----" + isXposed);
            Map resultMap = new HashMap();
            resultMap.put("root", isRoot);
            resultMap.put("netReach", connect + "");
            resultMap.put("delegate", isProxy);
            resultMap.put("capturePackage", isXposed);
            // The reply has the form
            // '{"root":false,"netReach":"1","delegate":false,"capturePackage":false}', with key
            // order set by HashMap.
            final String json = toJsStringLiteral(JSONObject.toJSONString(resultMap, SerializerFeature.WriteMapNullValue));
            LogUtils.e("EnviIsSafe", json);
            // EnviIsSafeDef is local and final, so the posted runnable uses exactly the name from
            // this call.
            if (isCallbackName(EnviIsSafeDef)) {
                getMsgHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + EnviIsSafeDef + "(" + json + ")");
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("EnviIsSafe", e.toString() + "EnviIsSafe");
        }
    }

    /**
     * Builds a device description for the page; any failure before the reply is posted is only
     * logged, and the page gets no callback.
     */
    private void getSystemInfo(String action) {
        LogUtils.e("PhoneInfo", action);
        String phoneInfoDef;
        String sysModel;
        String sysVersion;
        String sdkVersion;
        String sdkPAVersion;
        try {
            Map infoMap = JSONObject.parseObject(action, Map.class);
            // 获取传给h5的回调函数
            phoneInfoDef = (String) infoMap.get("callBack");
            LogUtils.e("PhoneInfo", phoneInfoDef);
            // Brand and model are joined with no separator, e.g. "Foo" and "X1" give "FooX1".
            sysModel = DevicMsgUtil.getDeviceBrand() + DevicMsgUtil.getSystemModel();
            LogUtils.e("PhoneInfo", sysModel);
            sysVersion = DevicMsgUtil.getSystemVersion();
            LogUtils.e("PhoneInfo", sysVersion);
            sdkVersion = DevicMsgUtil.getSDKVersion();
            LogUtils.e("PhoneInfo", sdkVersion);
            sdkPAVersion = DevicMsgUtil.getFaceSDKVersion();
            LogUtils.e("PhoneInfo", sdkPAVersion);
            Map resultMap = new HashMap();
            try {
                // Has its own try so a failing emulator check still sends a reply, using the brand
                // and model string.
                boolean isSimulator = DevicMsgUtil.checkIsNotRealPhone(this);
                LogUtils.e("模拟器", isSimulator + "");
                if (isSimulator) {
                    resultMap.put("equipmentNumber", "Simulator");
                } else {
                    resultMap.put("equipmentNumber", sysModel);
                }
            } catch (Exception e) {
                LogUtils.e("模拟器", e.toString());
                resultMap.put("equipmentNumber", sysModel);
            }
            resultMap.put("operatingSystemVersion", sysVersion);
            resultMap.put("versionSDK", sdkVersion);
            resultMap.put("versionPASDK", sdkPAVersion);
            // WriteMapNullValue keeps keys whose version strings are null, so the page always sees
            // all four keys.
            final String json = toJsStringLiteral(JSONObject.toJSONString(resultMap, SerializerFeature.WriteMapNullValue));
            LogUtils.e("PhoneInfo", json);
            if (isCallbackName(phoneInfoDef)) {
                //调用js方法
                getMsgHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:Hybrid." + phoneInfoDef + "(" + json + ")");
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e("PhoneInfo", "获取设备信息失败");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with an intent carrying a "scanresult" extra is treated as the scanner
        // reply.
        if (requestCode == 1 && data != null) {
            //收到扫一扫结果回调
            ScanCodeReultBean scanResult = (ScanCodeReultBean) data.getSerializableExtra("scanresult");
            if (scanResult != null && isCallbackName(scanDef)) {
                // Converts the bean to a JSON tree and then to text before quoting; this runs on
                // the main thread already, so loadUrl is called without the handler.
                String codeResult = toJsStringLiteral(String.valueOf(JSONObject.toJSON(scanResult)));
                LogUtils.e("coderesult", codeResult);
                //调用js方法
                webView.loadUrl("javascript:Hybrid." + scanDef + "(" + codeResult + ")");
            }
        }
        // Every result, including the scan one, is also passed to the chrome client for file
        // chooser handling.
        if (mEsscWebChromeClient != null) {
            //文件选择
            try {
                mEsscWebChromeClient.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                LogUtils.e("uploadError1", e.toString());
                // If the chrome client throws, ErrorCancle is called on it.
                mEsscWebChromeClient.ErrorCancle();
            }
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("-------------onDestory--------------");
        super.onDestroy();
    }

    /**
     * Back is handled by canGoBack and super is not called, so the default back handling does not
     * run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canGoBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("-------------onNewIntent--------------");
        // Replaces the stored URL; isFirst is already false here, so onStart will not load it
        // again.
        this.url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // The new URL is loaded only when EsscSDK reports the main thread and the WebView
            // still exists; otherwise it is dropped.
            if (EsscSDK.getInstance().isMainThread()) {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume undoes it.
        if (webView != null) {
            // 暂停WebView定时器
            webView.pauseTimers();
        }
        // Teardown runs only when the activity is finishing, so pausing for another screen keeps
        // the page alive.
        if (this.isFinishing()) {
            LogUtils.e("退出退出退出");
            destoryWebView();
            // Pending posted runnables are removed so none calls loadUrl on the destroyed WebView.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // Unbinds the payment callback registered in initView.
            EsscSDK.getInstance().setmPayCallBack(null);
            LogUtils.e("解绑收银台");
            // Clearing the static callback stops it from outliving this activity and from
            // receiving later results.
            if (esscCallBackL != null) {
                esscCallBackL = null;
            }
            if (mMapSelectDialog != null) {
                mMapSelectDialog.dismiss();
                mMapSelectDialog = null;
            }
        } else {
            LogUtils.e("不是退出不是退出");
        }
    }

    /**
     * Detaches, stops and destroys the WebView, then drops the client references.
     */
    private void destoryWebView() {
        if (webView != null) {
            // Timers were paused just before in onPause, and the pause is process-wide, so they
            // are resumed to leave other WebViews running.
            webView.resumeTimers();
            // 释放资源
            ViewParent parent = webView.getParent();
            // The WebView is removed from its parent before destroy, so the view tree no longer
            // holds it.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            // 关闭javascript
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            // After destroy the WebView must not be used; the handler queue is cleared right after
            // this in onPause.
            webView.destroy();
        }
        // Dropping these references lets the clients, which hold the progress bar, title and
        // callback, be released.
        if (mEsscWebViewClient != null) {
            mEsscWebViewClient = null;
        }
        if (mEsscWebChromeClient != null) {
            mEsscWebChromeClient = null;
            LogUtils.e("解绑webchromeclient");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * The initial load waits for the first onStart, after baseInit has built the WebView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isFirst) {
            isFirst = false;
            webView.loadUrl(url);
        }
    }

    /**
     * Payment callback: loads the given URL under the same main-thread and non-null WebView checks
     * as onNewIntent.
     */
    @Override
    public void onpulldesk(String url) {
        if (EsscSDK.getInstance().isMainThread()) {
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Returns the shared handler, creating a new main-looper handler only if the field is null.
     */
    private MsgHandler getMsgHandler() {
        if (handler == null) {
            LogUtils.e("mainhandler", "新建msghandler");
            handler = new MsgHandler(this);
            return handler;
        } else {
            LogUtils.e("mainhandler", "返回默认");
            return handler;
        }
    }
}
