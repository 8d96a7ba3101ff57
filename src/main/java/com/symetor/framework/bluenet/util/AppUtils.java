package com.symetor.framework.bluenet.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * 应用信息工具：包名、应用名、应用图标。
 */
public class AppUtils {

    /** 应用包名 */
    public static String getPackageName(Context context) {
        // A null context yields an empty string instead of throwing.
        return context == null ? "" : context.getPackageName();
    }

    /** 应用名称 */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 应用图标 */
    public static Drawable getAppIcon(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationIcon(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    /** 按名称取应用内的图片资源（drawable或mipmap），没有时用应用图标 */
    public static Drawable getAppIcon(Context context, String iconName) {
        if (context != null && !TextUtils.isEmpty(iconName)) {
            int id = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            // getIdentifier returns 0 when nothing is found, so drawable is tried first and mipmap
            // second.
            if (id == 0) {
                id = context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName());
            }
            if (id != 0) {
                return context.getResources().getDrawable(id);
            }
        }
        // Also reached for a null context or an empty name. The fallback itself can return null.
        return getAppIcon(context);
    }
}
