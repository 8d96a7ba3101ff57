/*
 * Process-wide singleton that holds the application context, the eSafeLib instance, device checks
 * (root, debuggable, screen state) and payment settings kept in preferences: the pay mode, the
 * default pay number (global or keyed by P6), the current P6 and the HCE response switch. init
 * must run before any other member is used, because the static mContext and mInstance are set only
 * through it. Getters cache preference values in fields so repeated reads skip the store.
 * setDefaultPayNum can start a key update through YunpayHBImpl when HCE_LUKModel reports one is
 * due.
 */
package com.symetor.hce.PBOCHCE;

import CCB.NETBANK.SAFE.eSafeLib;

import Utils.GlobalInfo;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.constants.StateConstants;
import com.symetor.hce.PBOCHCE.db.HCE_LUKModel;
import com.symetor.hce.PBOCHCE.service.QrLightUpdateKeyService;
import com.symetor.hce.PBOCHCE.service.UpdateKeyService;
import com.symetor.hce.PBOCHCE.util.APPIsDebugable;
import com.symetor.hce.PBOCHCE.util.Base64;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;
import com.symetor.hce.PBOCHCE.util.RootUtil;
import com.symetor.hce.impl.YunpayHBImpl;

import java.io.IOException;

/**
 * YunpayHBApp
 */
public class YunpayHBApp {

    /**
     * Keeps the application context rather than the caller's context, so the singleton does not
     * hold an activity. mContext must be assigned before initScreenState runs, because that method
     * reads it. The root and debuggable checks run once here and are not refreshed later.
     */
    private YunpayHBApp(Context context) {
        mContext = context.getApplicationContext();
        GlobalInfo.appContext = mContext;
        bInit = true;
        isPhoneRoot = RootUtil.isRoot();
        isAppDebugable = APPIsDebugable.isApkDebugable(context);
        screenState = initScreenState();
        esafe = new eSafeLib(context);
        isKeyUpdateing = false;
        UpdateKeyService.init(context);

    }

    public static YunpayHBApp mInstance;
    // 获取上下文参数!
    public static Context mContext;
    /**
     * Static flag that is set to false each time an instance is built.
     */
    public static boolean isKeyUpdateing;

    /**
     * 初始化方法
     */
    public static void init(Context context) {
        // Only the first call builds the instance; later calls, even with another context, keep
        // the first one.
        if (mInstance == null) {
            mInstance = new YunpayHBApp(context);
        }
    }

    public static final String ROOT_MSG_APPLY_CARD_DIALOG = "您的手机已被root，系统存在风险，云支付卡不可申请";
    public eSafeLib esafe;
    public boolean bInit;
    private ScreenState screenState;
    private boolean isAppDebugable;
    private boolean isPhoneRoot;
    private StateConstants.PayModel payMode;

    public static final String PAYMODEL_KEY = "paymodel_key";
    public static final String HCERESPONSE = "hceResponse";
    public static final String DEFAULT_PAYNUM = "default_paynum";
    public static final String DEFAULT_P6 = "default_p6";

    private String payNum;
    private String defaultPayNum;

    public enum ScreenState {
        SCREEN_ON, SCREEN_OFF, USER_PRESENT
    }

    /**
     * The result is sticky: once detection reports root, true is stored under
     * "has_device_been_rooted" and returned on every later call without checking again. Detection
     * runs only while the stored value is false.
     */
    public boolean hasDeviceBeenRooted() {

        boolean bHasDeviceBeenRooted = PreferenceUtils.getPrefBoolean(
                YunpayHBApp.mContext, "has_device_been_rooted", false);

        if (!bHasDeviceBeenRooted) {

            bHasDeviceBeenRooted = new RootUtil().isDeviceRooted();

            if (bHasDeviceBeenRooted) {
                PreferenceUtils.setPrefBoolean(YunpayHBApp.mContext,
                        "has_device_been_rooted", true);
            }

        }

        return bHasDeviceBeenRooted;
    }

    /**
     * 获取终端TAG，即APP印记
     */
    public String getDeviceTag() {
        // Unlike getSEID, this method catches nothing, so any exception from eSafeLib or Base64
        // reaches the caller. The tag is decoded to bytes, hex-encoded, and then cut or padded to
        // exactly 32 characters. For example, a 12-byte tag gives 24 hex characters plus 8 'F',
        // and a 20-byte tag gives 40 characters, of which the first 32 are kept.
        esafe.verify();
        String tag = esafe.getDeviceTag();
        byte[] byteTag = Base64.decode(tag);

        String appMarkNo = HandleData.bytesToHexString1(byteTag);
        //超过32位截断，不足32位的在后面添加F

        int len = appMarkNo.length();


        if (len > 32) {
            appMarkNo = appMarkNo.substring(0, 32);
        } else if (len < 32) {
            for (int i = 0; i < (32 - len); i++) {
                appMarkNo = appMarkNo + "F";
            }
        }

        return appMarkNo;
    }
    /**
     * 获取SEID，取自终端唯一标识
     */
    public String getSEID() {
        // Builds its own eSafeLib instead of using the esafe field. If verify, tag generation or
        // decoding throws either caught exception, the empty SEID is returned. Otherwise the hex
        // string is normalised to 36 characters: a 16-byte tag gives 32 hex characters plus 4 'F'.
        String SEID = "";

        eSafeLib esafe = new eSafeLib(mContext);
        try {
            esafe.verify();
            String tag = esafe.generateUniqueTag();//获取tag字符串
            byte[] byteTag = Base64.decode(tag);
            SEID = HandleData.bytesToHexString1(byteTag);//转化为16进制字符串

            //超过36位截断，不足36位的在后面添加F

            int len = SEID.length();


            if (len > 36) {
                SEID = SEID.substring(0, 36);
            } else if (len < 36) {
                for (int i = 0; i < (36 - len); i++) {
                    SEID = SEID + "F";
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (eSafeLib.EScurityException e) {
            e.printStackTrace();
        }
        return SEID;
    }

    //获取当前版本号
    public String getAppVersion() {
        // Returns null when the package lookup fails.
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info;
        String version = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the packageName from PackageInfo, or null if the lookup fails.
     */
    public String getPackName() {
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info;
        String name = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            name = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 检测屏幕状态
     * 亮屏且已解锁：USER_PRESENT
     * 亮屏但处于锁屏：SCREEN_ON
     * 灭屏：SCREEN_OFF
     */
    public ScreenState initScreenState() {
        // Runs only at construction. After that, the cached screenState changes only through
        // setScreenState. The first three branches cover every combination of the two flags.
        PowerManager powerManager = (PowerManager) mContext
                .getSystemService(Context.POWER_SERVICE);
        boolean isscreenon = powerManager.isScreenOn();
        MyLog.i("isscreenon = " + isscreenon);

        KeyguardManager mKeyguardManager = (KeyguardManager) mContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
        MyLog.i("flag = " + flag);

        if (isscreenon && !flag) {
            return ScreenState.USER_PRESENT;
        } else if (isscreenon && flag) {
            return ScreenState.SCREEN_ON;
        } else if (!isscreenon) {
            return ScreenState.SCREEN_OFF;
        }
        return null;
    }

    public ScreenState getScreenState() {
        return screenState;
    }

    public void setScreenState(ScreenState screenState) {
        this.screenState = screenState;
    }

    public boolean isAppDebugable() {
        return isAppDebugable;
    }

    public void setAppDebugable(boolean isAppDebugable) {
        this.isAppDebugable = isAppDebugable;
    }

    public boolean isPhoneRoot() {
        return isPhoneRoot;
    }

    public void setPhoneRoot(boolean isPhoneRoot) {
        this.isPhoneRoot = isPhoneRoot;
    }

    public StateConstants.PayModel getPayMode() {
        // Reads the store only while the cache is null. Stored "0001" maps to PAYMODEL_SCREEN_ON.
        // Stored "0002", the empty default and any other value map to PAYMODEL_SCREEN_PRESENDT.
        if (payMode == null) {
            String payStr = PreferenceUtils.getPrefString(mContext,
                    PAYMODEL_KEY, "");
            switch (payStr) {
                case "0001":
                    payMode = StateConstants.PayModel.PAYMODEL_SCREEN_ON;
                    break;
                case "0002":
                    payMode = StateConstants.PayModel.PAYMODEL_SCREEN_PRESENDT;
                    break;
                default:
                    payMode = StateConstants.PayModel.PAYMODEL_SCREEN_PRESENDT;
                    break;
            }
        }
        return payMode;

    }

    /**
     * Only the two known modes are written to the store. Passing null clears the cache without
     * touching the store, so the next getPayMode reads the stored code again.
     */
    public void setPayMode(StateConstants.PayModel payMode) {
        this.payMode = payMode;
        if (payMode == StateConstants.PayModel.PAYMODEL_SCREEN_ON) {
            PreferenceUtils.setPrefString(mContext, PAYMODEL_KEY,
                    "0001");
        } else if (payMode == StateConstants.PayModel.PAYMODEL_SCREEN_PRESENDT) {
            PreferenceUtils.setPrefString(mContext, PAYMODEL_KEY,
                    "0002");
        }
    }

    /**
     * Priority order is the in-memory payNum override, then the cached defaultPayNum, then the
     * store. A stored empty value is re-read on every call, because the empty check treats it like
     * a missing cache.
     */
    public String getDefaultPayNum() {
        if (!TextUtils.isEmpty(payNum)) {
            return payNum;
        } else if (!TextUtils.isEmpty(defaultPayNum)) {
            return defaultPayNum;
        } else {
            defaultPayNum = PreferenceUtils.getPrefString(mContext,
                    DEFAULT_PAYNUM, "");
            return defaultPayNum;
        }
    }


    public void setDefaultPayNum(String defaultPayNum) {
        this.defaultPayNum = defaultPayNum;
        PreferenceUtils.setPrefString(mContext, DEFAULT_PAYNUM, defaultPayNum);
        if (HCE_LUKModel.isShouldUpdateKey(mContext, defaultPayNum)) {
            // Updates the keys of the number just saved.
            YunpayHBImpl.mInstance.updateKey(defaultPayNum, null);
        }
    }

    /**
     * Stores under DEFAULT_PAYNUM plus "|" plus P6; for example, P6 "01" gives key
     * "default_paynum|01". It also overwrites the shared defaultPayNum cache, so the no-argument
     * getDefaultPayNum then returns this number even though it was not saved under DEFAULT_PAYNUM.
     */
    public void setDefaultPayNum(String defaultPayNum, String P6) {
        this.defaultPayNum = defaultPayNum;
        PreferenceUtils.setPrefString(mContext, DEFAULT_PAYNUM + "|" + P6,
                defaultPayNum);
        if (HCE_LUKModel.isShouldUpdateKey(mContext, defaultPayNum)) {
            YunpayHBImpl.mInstance.updateKey(defaultPayNum, null);
        }
    }

    /**
     * Unless payNum is set, this always reads the store for the given P6, with no cache check, and
     * replaces the shared defaultPayNum cache with the result.
     */
    public String getDefaultPayNum(String P6) {
        if (!TextUtils.isEmpty(payNum)) {
            return payNum;
        } else {
            defaultPayNum = PreferenceUtils.getPrefString(mContext,
                    DEFAULT_PAYNUM + "|" + P6, "");
            return defaultPayNum;
        }
    }

    /**
     * Always returns true.
     */
    public boolean setDefaultCurrentP6(String p6) {
        PreferenceUtils.setPrefString(mContext, DEFAULT_P6, p6);
        return true;
    }

    public String getDefaultCurrentP6() {
        String currentP6 = PreferenceUtils.getPrefString(mContext, DEFAULT_P6,
                "");
        return currentP6;
    }

    /**
     * Returns true when the value has never been set.
     */
    public boolean isHceResponse() {
        return PreferenceUtils.getPrefBoolean(mContext, HCERESPONSE, true);
    }

    public void setIsHceResponse(boolean hceResponse) {
        PreferenceUtils.setPrefBoolean(mContext, HCERESPONSE, hceResponse);
    }

    /**
     * In-memory override that takes priority over both getDefaultPayNum methods and is never
     * persisted. Set it to null or "" to fall back to the stored numbers.
     */
    public void setPayNum(String num) {
        this.payNum = num;
    }

    //====================================【获取上下文对象】====================================
    public static Context getContext() {
        return mContext;
    }

    /**
     * 关闭QrLightUpdateKeyService服务
     */
    public static void stopService() {
        // Needs init to have run, because mContext is used directly.
        Intent downloadIntent = new Intent(mContext, QrLightUpdateKeyService.class);
        mContext.stopService(downloadIntent);
        MyLog.i("关闭服务：QrLightUpdateKeyService");
    }
    /**
     * Stops the same service as stopService but without logging. mInstance and mContext are left
     * as they are.
     */
    public static void destroy() {

        Intent downloadIntent = new Intent(mContext, QrLightUpdateKeyService.class);
        mContext.stopService(downloadIntent);

    }

}
