package com.symetor.framework.bluenet.util;

import android.content.Context;

/**
 * 应用信息工具。
 */
public class AppUtils {

    /** 应用包名 */
    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
