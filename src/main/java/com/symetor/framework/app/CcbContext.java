/*
 * Holds app-wide session state in one object: the application context, a loosely typed attribute
 * map, screen and device details, the current activity held weakly, notice and start flags, an ad
 * id list and an application state value. The signing transaction code list is read lazily from a
 * named preference store, with a built-in default, and the setter writes it back there. Only the
 * ad insert and the application state accessors are synchronized.
 */
package com.symetor.framework.app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：Ccb应用程序上下文
 */
public class CcbContext {

    private Context applicationContext;

    /**
     * Stores values of any type under string names. getAttribute casts to whatever type the caller
     * expects, so a mismatch shows up as ClassCastException at the caller's assignment, and a
     * missing name yields null.
     */
    private Map<String, Object> attributes = new HashMap<>();

    private int densityDpi;

    private String platform;

    private String device;

    /**
     * Weak, so this context never keeps a finished activity alive.
     */
    private WeakReference<Activity> currentActivityRef;

    private String signTxcodes;
    //判断app是否登录过  true :登录过  false :未登录过
    private boolean isLoginState = false;

    private String mAnnuityCstNo;

    private boolean isFromeNotice;

    private boolean isAppRunning;

    private String userAgen;

    /**
     * Ids are kept in insertion order, and addAds rejects duplicates.
     */
    private List<String> adslist = new ArrayList<String>();// 广告仓

    /**
     * @description:存放Push插件中的start属性值
     * @see:CcbContext#startType
     */
    private int startType;

    private int applicationState;

    //-------------------------------Functions

    public String getSignTxcodes() {
        // Fills the cached field from the signTxcodes preference file, key signTxcodesList,
        // falling back to the built-in list when nothing is stored; later calls skip the read
        // while the field is non-empty.
        if (TextUtils.isEmpty(signTxcodes)) {
            //上传签名TX
            String defTx = "Q70021;QU7010;QU7020;S70020;S70021;SU7020;SM7021;SM7020;" +
                    "NR0002;SR5020;S50020;NH0003;NHZD04;STZ410;NDZH05;" +
                    "SEP003;SJ0005;NT0505;NT0512;NR0002;SR5020;S50020;" +
                    "S50020;SPA003;S50020;S50021;S50200;S50306;S50020;S50021;" +
                    "SP4004;SP4011;NPTKH2;NEDZH5;NLPS02;NZN002;NZN003";
            MbsLogManager.logD(String.format("getSignTxcodes is null use default == %s", defTx));
            MbsSharedPreferences signTxcodesPreferences = new MbsSharedPreferences(CcbApplication.getInstance(), "signTxcodes", Activity.MODE_PRIVATE);
            signTxcodes = signTxcodesPreferences.getString("signTxcodesList", defTx);
        }
        MbsLogManager.logD(String.format("getSignTxcodes == %s  IS_SAFE_OPEN == %s", signTxcodes, Boolean.valueOf(false)));
        return "";
    }

    public void setSignTxcodes(String signTxcodes) {
        // Empty or null input is only logged, leaving both the stored list and the cached list
        // unchanged.
        if (TextUtils.isEmpty(signTxcodes)) {
            MbsLogManager.logD("setSignTxcodes is null ");
        } else {
            MbsLogManager.logD(String.format("setSignTxcodes == %s", signTxcodes));
            MbsSharedPreferences signTxcodesPreferences = new MbsSharedPreferences(CcbApplication.getInstance(), "signTxcodes", Activity.MODE_PRIVATE);
            // commit writes synchronously, and the field is set afterwards so the getter uses this
            // value without reading preferences again.
            signTxcodesPreferences.edit().putString("signTxcodesList", signTxcodes).commit();
            this.signTxcodes = signTxcodes;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public <T> void setAttribute(String name, T value) {
        attributes.put(name, value);
    }

    public <T> T getAttribute(String name) {
        return (T) attributes.get(name);
    }

    public <T> T removeAttribute(String name) {
        return (T) attributes.remove(name);
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * 获取CcbContext当前绑定的Activity引用，请注意Activity可能已经destory导致返回null，这部分校验由调用者编写
     *
     * @return 返回需要获取的Ui Activity，可能返回为<code>null</code>, 请确保在不为<code>null</code>的情况下使用
     */
    public Activity getCurrentActivity() {
        // Null when no activity was ever set or when the referenced activity has been garbage
        // collected.
        return null != currentActivityRef ? currentActivityRef.get() : null;
    }

    /**
     * 设置当前Android Ui绑定的Activity，请调用者保证传递的Activity不为<code>null</code>
     *
     * @param currentActivity currentActivity Android Ui绑定的Activity
     */
    public void setCurrentActivity(Activity currentActivity) {
        currentActivityRef = new WeakReference<Activity>(currentActivity);
    }

    public String getAnnuityCstNo() {
        return mAnnuityCstNo;
    }

    public void setAnnuityCstNo(String annuityCstNo) {
        this.mAnnuityCstNo = annuityCstNo;
    }

    public boolean isFromeNotice() {
        return isFromeNotice;
    }

    public void setFromeNotice(boolean fromeNotice) {
        isFromeNotice = fromeNotice;
    }

    public synchronized void addAds(String adsid) {
        boolean flag = false;
        // Linear scan with equals, so each add costs O(n) in the list size; adding "a" to ["a",
        // "b"] leaves the list unchanged.
        for (int i = 0; i < adslist.size(); i++) {
            if (adsid.equals(adslist.get(i))) {//已有此id则不再添加
                flag = true;
            }
        }
        if (!flag) {
            adslist.add(adsid);
        }
    }

    /**
     * Returns the list itself, not a copy; changes made through it bypass the duplicate check and
     * the lock in addAds.
     */
    public List<String> getAdsList() {
        return adslist;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    /**
     * Synchronized so that a state set on one thread is seen by readers on another.
     */
    public synchronized int getApplicationState() {
        return applicationState;
    }

    public synchronized void setApplicationState(int state) {
        this.applicationState = state;
    }

}
