/*
 * Serves as the library's shared configuration and entry point. init builds one stored instance,
 * which sets up the HTTP helper, gives the base URL to Biap and sets scan display options. Host
 * code then opens library screens through startSdk, startScanCode, startPaFace or pullCashierDesk;
 * the scan and face screens open only after camera and storage permissions are granted. Each
 * ESSCBaseActivity reads the colors and status-bar flag held here when it is created. Tagged
 * activities and per-pose PaFaceDetectFrame values sit in static fields, so every instance shares
 * them, including instances built by getInstance before init.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.pingan.ai.face.entity.PaFaceDetectFrame;

import essclib.esscpermission.Action;
import essclib.esscpermission.AndPermission;
import essclib.esscpermission.runtime.Permission;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.LogUtils;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import hc.mhis.paic.com.essclibrary.activity.ESSCFaceDetectActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCMainActivity;
import hc.mhis.paic.com.essclibrary.activity.ESSCScanCodeActivity;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import hc.mhis.paic.com.essclibrary.listener.PayCallBack;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.scancode.activity.ZXingLibrary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EsscSDK {
    /**
     * Registered activities, keyed by tag. Putting an existing tag again replaces the earlier
     * activity in the map. Finishing an activity does not remove its entry.
     */
    private static Map<String,Activity> destoryMap = new HashMap<>();
    private static EsscSDK instance;
    /**
     * sUrl and sApplication are written by init and read by the getInstance fallback. Before init,
     * sApplication is null.
     */
    private static String sUrl;
    private static Application sApplication;
    /**
     * The face-frame fields are static, so a frame set through one instance is visible through
     * every other instance.
     */
    private static PaFaceDetectFrame faceInfo;
    private static PaFaceDetectFrame eyeFaceInfo;
    private static PaFaceDetectFrame mouthFaceInfo;
    private static PaFaceDetectFrame headFaceInfo;
    private static PaFaceDetectFrame leftHeadFaceInfo;
    private static PaFaceDetectFrame rightHeadFaceInfo;
    private DownloadListener mDownloadListener;

    /**
     * Appearance settings are per instance. Without init, getInstance returns a new instance on
     * every call, so values set through one call are not seen by the next.
     */
    private String mTitleColor = "#666F78";
    private String mBackIconColor;
    /**
     * When true, ESSCBaseActivity clears the system UI flags. When false, it sets the
     * light-status-bar flag.
     */
    private boolean isStateLigth = true;

    public boolean getStateLight() {
        return isStateLigth;
    }

    public void setmPayCallBack(PayCallBack payCallBack) {
        mPayCallBack = payCallBack;
    }

    private PayCallBack mPayCallBack;

    public void setTitleColor(String titleColor) {
        mTitleColor = titleColor;
    }

    public void setWebViewDownLoadListener(DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    public DownloadListener getWebViewDownLoadListener() {
        return mDownloadListener;
    }

    public String getTitleColor() {
        return mTitleColor;
    }

    public void setTextColor(String textColor) {
        mTextColor = textColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public void setBackIconColor(String backIconColor) {
        mBackIconColor = backIconColor;
    }

    public String getBackIconColor() {
        return mBackIconColor;
    }

    private String mTextColor = "#ffffffff";


    /**
     * Sets the title color and the status-bar style together, so the two stay consistent.
     */
    public void setTitleColor(String titleColor, boolean isLigth) {
        setTitleColor(titleColor);
        isStateLigth = isLigth;
    }
    /**
     * A later closeSDK, or destoryFlagActivity with the same tag, finishes this activity.
     */
    public static void addDestoryActivity(AppCompatActivity activity, String tag) {
        destoryMap.put(tag, activity);
    }

    //关闭SDK
    public void closeSDK() {
        LogUtils.e("--------关闭SDK-----------");
            // Finishes every registered activity but leaves their entries in the map.
            destoryActivity();
    }

    //启动SDK,入口
    public void startSdk(Context context, String url, ESSCCallBack esscCallBack) {
        LogUtils.e("--------启动SDK-----------");
        ESSCMainActivity.start(context, url, esscCallBack);
    }

    //启动扫码界面
    public void startScanCode(Activity context) {
        // The scan screen opens only from the granted callback. A denial shows a toast instead.
        requestScanPer(context, Permission.Group.CAMERA, Permission.Group.STORAGE);
    }


    //打开平安人脸识别界面
    public void startPaFace(Activity context,String faceRequest,PingAnFaceLitener pingAnFaceLitener) {
        requestPer(context,faceRequest,pingAnFaceLitener,Permission.Group.CAMERA, Permission.Group.STORAGE);
    }

    //唤起收银台，有支付回调时交给回调处理
    public void pullCashierDesk(Context context,String cashierDeskInfo,ESSCCallBack essccCallBack){
        // With a pay callback set, the host receives the full URL and no activity is started. For
        // example, a pay desk "P" and info "a=1" produce "P?a=1". cashierDeskInfo is appended as
        // given, without encoding.
        if(mPayCallBack!=null){
            mPayCallBack.onpulldesk(
                    Biap.getInstance().getPayDesk()+"?"+cashierDeskInfo
            );
        }else {
            startSdk(
                    context,
                    Biap.getInstance().getPayDesk()
                            + "?"
                            + cashierDeskInfo,
                    essccCallBack
            );
        }

    }

    /**
     * The constructor runs for every new instance, including the getInstance fallback, so the HTTP
     * init and Biap.setConfig run again with that fallback URL.
     */
    private EsscSDK(Application application, String baseUrl) {
        this.application = application;
        OkHttpUtils.init();
        Biap.getInstance().setConfig(baseUrl);
        ZXingLibrary.initDisplayOpinion(application);
        LogUtils.setDEBUG(false);
    }

    /**
     * Field initializers run before the constructor body, so this null does not overwrite the
     * value assigned in the constructor.
     */
    private Application application = null;

    //初始化
    public static synchronized void init(Application application, String baseUrl) {
        // Only the first call builds the instance. Later calls, even with a different application
        // or URL, change nothing.
        if (instance == null) {
            synchronized (EsscSDK.class) {
                if (instance == null) {
                    instance = new EsscSDK(application, baseUrl);
                    sApplication = application;
                    sUrl = baseUrl;
                }
            }
        }
    }

    //获取实例，未初始化时返回一个未保存的新实例
    public static EsscSDK getInstance() {
        EsscSDK sdk = instance;
        if (sdk == null) {
            // A null or empty sUrl falls back to the built-in address. Storing it back means later
            // fallbacks reuse that same URL.
            String url = TextUtils.isEmpty(sUrl) ? "https://ssc.mohrss.gov.cn" : sUrl;
            sUrl = url;
            sdk = new EsscSDK(sApplication, url);
        }
        return sdk;
    }

    //申请权限后唤起扫码
    private void requestScanPer(final Activity context, String[]... permission) {
        // The granted callback opens the scan screen with the requesting Activity as its context.
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCScanCodeActivity.toScanActivity(context);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        showShortToast("请先赋予权限");
                    }
                })
                .start();
    }


    //申请权限后唤起人脸识别界面
    private void requestPer(final Activity context, String faceReq, PingAnFaceLitener pingAnFaceLitener, String[]... permission) {
        // faceReq and the listener are captured by the granted callback and passed on to the face
        // screen.
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ESSCFaceDetectActivity.toNextActivity(context, faceReq,pingAnFaceLitener);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        showShortToast("请先赋予权限");
                    }
                })
                .start();
    }

    /**
     * Uses the application context, so it can be called without an activity in the foreground.
     */
    public void showShortToast(String msg) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }

    //关闭指定Activity
    public void destoryFlagActivity(String tag){
        // A null or empty tag, an unknown tag or an empty map only logs. A matched activity is
        // finished, but its entry stays in the map.
        if(destoryMap.keySet().size()>0){
            if(tag!=null&&!TextUtils.isEmpty(tag)) {
                if (destoryMap.get(tag) != null) {
                    LogUtils.e("--------关闭-----------" + destoryMap.get(tag));
                    destoryMap.get(tag).finish();
                }
            }
        }
        LogUtils.e("--------指定activity关闭-----------");
    }
    //关闭全部通过sdk进入的activity
    private void destoryActivity() {
        // This iterates the live key set. finish() does not change the map, so the loop is not
        // disturbed.
        Set<String> keySet = destoryMap.keySet();
        if (keySet.size() > 0) {
            for (String key : keySet) {
                if (destoryMap.get(key) != null) {
                    LogUtils.e("--------关闭-----------" + destoryMap.get(key));
                    destoryMap.get(key).finish();
                }
            }
        }
        LogUtils.e("--------SDK全部关闭-----------");
    }

    /**
     * 判断当前线程是否为主线程(UI线程)
     *
     * @return true：当前线程是主线程；false：当前线程不是主线程。
     */
    public boolean isMainThread() {

        // The current thread is the UI thread only if it is the same object as the main looper's
        // thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * These getters and setters are static and hold only the most recent frame for each pose. A
     * new set replaces the previous frame.
     */
    public static PaFaceDetectFrame getAceFaceInfo() {
        return faceInfo;
    }

    public static void setAceFaceInfo(PaFaceDetectFrame paFaceDetectFrame) {
        faceInfo = paFaceDetectFrame;
    }

    public static PaFaceDetectFrame getAceEyeFaceInfo() {
        return eyeFaceInfo;
    }

    public static void setAceEyeFaceInfo(PaFaceDetectFrame paFaceDetectFrame) {
        eyeFaceInfo = paFaceDetectFrame;
    }

    public static PaFaceDetectFrame getMouthAceFaceInfo() {
        return mouthFaceInfo;
    }

    public static void setAceMouthFaceInfo(PaFaceDetectFrame paFaceDetectFrame) {
        mouthFaceInfo = paFaceDetectFrame;
    }

    public static PaFaceDetectFrame getHeadAceFaceInfo() {
        return headFaceInfo;
    }

    public static void setAceHeadFaceInfo(PaFaceDetectFrame paFaceDetectFrame) {
        headFaceInfo = paFaceDetectFrame;
    }

    public static PaFaceDetectFrame getAceLeftHeadInfo() {
        return leftHeadFaceInfo;
    }

    public static void setAceLeftHeadInfo(PaFaceDetectFrame paFaceDetectFrame) {
        leftHeadFaceInfo = paFaceDetectFrame;
    }

    public static PaFaceDetectFrame getAceRightHeadInfo() {
        return rightHeadFaceInfo;
    }

    public static void setAceRightHeadInfo(PaFaceDetectFrame paFaceDetectFrame) {
        rightHeadFaceInfo = paFaceDetectFrame;
    }
}
