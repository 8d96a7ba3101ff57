/*
 * Bootstraps the app from a host Application. onCreate stores it in a static field, resets the VM
 * policy, writes the max aspect metadata and initializes the context, tip and page-config helpers.
 * It then registers lifecycle callbacks that keep ActivityManager's list in step with created and
 * destroyed activities. The static getInstance hands that Application to other code and fails fast
 * before onCreate has run. quitApp tears state down in a fixed order and ends by killing the
 * process, and a broadcast receiver refreshes tips, function config and page config when common
 * parameters finish updating.
 */
package com.symetor.framework.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.tool.CcbTool;
import com.symetor.framework.pageConfig.Utils.PageCfgUtils;
import com.symetor.framework.pageConfig.controller.FunConfigController;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.tip.request.TipRequestManager;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

/**
 * @description：客户端应用程序
 */
public class CcbApplication {

    private final static String TAG = CcbApplication.class.getSimpleName();

    private static Application instance;
    /**
     * Held weakly, so this reference does not stop the overlay activity from being collected;
     * quitApp finishes the overlay if it is still alive.
     */
    public WeakReference<Activity> overlayActivityRef = null;
    private CommParamsBroadCast mParamsBroadCast;

    public void onCreate(Application ap) {
        // Must come first: getInstance throws while this field is null, and setSupportFullscreen
        // and the later init calls reach the Application through it.
        instance = ap;
        MbsLogManager.logD("CcbApplication:onCreate()..");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A builder with nothing enabled gives a VM policy with no checks, replacing any
            // policy set before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        setSupportFullscreen();
        //初始化Context
        CcbContextUtils.initialize(CcbApplication.getInstance());
        // 提示语库（错误码、提示语）与本地页面配置
        CcbTipManager.getInstance().init();
        PageCfgUtils.getInstance().init();

        // Only the created and destroyed events change ActivityManager's list; the other callbacks
        // only log.
        instance.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CcbLogger.debug(TAG, String.format("onActivityCreated(%s)...", activity));
                com.symetor.framework.app.ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                CcbLogger.debug(TAG, String.format("onActivityStarted(%s)...", activity));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                CcbLogger.debug(TAG, String.format("onActivityResumed(%s)...", activity));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                CcbLogger.debug(TAG, String.format("onActivityPaused(%s)...", activity));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                CcbLogger.debug(TAG, String.format("onActivityStopped(%s)...", activity));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                CcbLogger.debug(TAG, String.format("onActivitySaveInstanceState(%s)...", activity));
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CcbLogger.debug(TAG, String.format("onActivityDestroyed(%s)...", activity));
                com.symetor.framework.app.ActivityManager.getInstance().removeActivity(activity);
            }
        });

    }

    public static Application getInstance() {
        if (null == instance) {
            // Thrown when onCreate has not yet stored the Application, so callers never receive
            // null.
            throw new RuntimeException("IlleagelStateExp : instance is null, application error");
        }
        return instance;
    }

    public void quitApp() {
        CcbLogger.debug(TAG, "即将退出应用程序...");
        //注销广播
        unRegisterCommParamsBroadCast();
        // 关闭当前Activity
        CcbActivityManager.getInstance().removeAllActivities();
        ActivityManager.getInstance().clearAllActivities();
        // 关闭ImageLoader
        try {
            // Failures here are caught and logged, so the overlay, database and process shutdown
            // steps still run.
            ImageLoader.getInstance().destroy();
        } catch (Exception e) {
            CcbLogger.debug(TAG, "停止ImageLoader失败", e);
        }
        CcbLogger.debug(TAG, "当前OverlayActivity[" + overlayActivityRef + "]");
        // 关闭OverlayActivity
        if(overlayActivityRef != null) {
            Activity overlay = overlayActivityRef.get();
            if (overlay != null && ! overlay.isFinishing()) {
                CcbLogger.debug(TAG, "关闭overlayActivity[" + overlay + "]...");
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // On Lollipop and later the overlay's task is removed along with finishing it;
                    // older versions only finish the activity.
                    overlay.finishAndRemoveTask();
                } else {
                    overlay.finish();
                }
            }
        }
        //关闭数据库
        CcbTipManager.getInstance().closeDb();
        // Last step: nothing after this runs, so every cleanup above has to happen before it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 注册通用参数广播
     */
    private void registerCommParamsBroadCast(){
        // The receiver listens only for the common-parameter-update-finished action defined in
        // CommParamsBroadCast.
        mParamsBroadCast = new CommParamsBroadCast();
        instance.registerReceiver(mParamsBroadCast, new IntentFilter(CommParamsBroadCast.COMMON_PARAM_UPDATE_FINISHED));
    }

    /**
     * 注销通用参数广播
     */
    private void unRegisterCommParamsBroadCast(){
        // Guards against calling unregisterReceiver for a receiver that was never created, which
        // the platform rejects with IllegalArgumentException.
        if (mParamsBroadCast != null) {
            instance.unregisterReceiver(mParamsBroadCast);
        }
    }

    /**
     * 通用参数广播接收
     */
    private class CommParamsBroadCast extends BroadcastReceiver {
        private static final String COMMON_PARAM_UPDATE_FINISHED = "com.symetor.mobilebank.COMMON_PARAM_UPDATE_FINISHED";
        @Override
        public void onReceive(Context context, Intent arg1) {
            MbsLogManager.logD("==================收到通用技术参数广播================");
            // On the first run nothing is refreshed; otherwise tip update times, function config
            // and page config are refreshed from the new common parameters, in that order.
            if(!CcbTool.getInstance().isFirstRun()) {
                TipRequestManager.getInstance().parseCommUpdateTime();
                FunConfigController.getInstance().updateByCommUpdateTime();
                PageCfgUtils.getInstance().updateCommonPageCfgByCommonParam();
            }
        }
    }

    /**
     * 配置在全面屏手机全屏显示
     */
    private void setSupportFullscreen(){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) instance.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(dm);
        int divWidth = dm.widthPixels;
        int divHeight = dm.heightPixels;
        // Height-to-width ratio rounded up to one decimal: a 1080 by 2340 screen gives 2340 / 1080
        // ≈ 2.1667, times 10 is 21.67, and the ceiling is 22, written below as "2.2".
        int value = (int)Math.ceil((float)divHeight / divWidth * 10.0f);
        try
        {
            // Any lookup failure, such as the package not being found, is caught below and only
            // logged.
            ApplicationInfo ai = instance.getPackageManager().getApplicationInfo(instance.getPackageName(),PackageManager.GET_META_DATA);
            if(null == ai)
            {
                MbsLogManager.logI("=========================ApplicationInfo is null=========================");
                return;
            }
            if(null == ai.metaData)
            {
                MbsLogManager.logI("=========================metaData is null=========================");
                return;
            }
            // Writes the ratio under the android.max_aspect key of the metadata bundle returned by
            // this lookup.
            ai.metaData.putString("android.max_aspect", String.valueOf((float)value / 10.0f));
        }
        catch (Exception e)
        {
            MbsLogManager.logE(e.toString());
        }
    }
}
