package com.symetor.fintech.app.commons.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描述：已安装应用的查询
 */
public class ApkInstallUtil {

    private static volatile ApkInstallUtil instance;

    private ApkInstallUtil() {
    }

    public static ApkInstallUtil getInstance() {
        if (instance == null) {
            synchronized (ApkInstallUtil.class) {
                if (instance == null) {
                    instance = new ApkInstallUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 手机上是否安装了包名为 packageName 的应用
     */
    public boolean isMobile_spExist(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
