package com.symetor.fintech.app.productions.sdga.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App-wide helpers and the texts the start page and the home page keep for later pages: the service
 * catalogues read from the assets personal.json and legal.json, and the last news list as JSON.
 */
public class AppUtils {

    /** the personal service catalogue (asset personal.json), set by the start page */
    public static String personJsonStr;
    /** the legal-person service catalogue (asset legal.json), set by the start page */
    public static String legalJsonStr;
    /** the home page's last news list, as JSON, for the news list page */
    public static String xwzx00001ResponsesStr;

    /**
     * The app's version name, "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        // A package that cannot be found gives "" instead of an exception, so callers can show the
        // result without a check.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The manifest may leave versionName unset; this maps null to "" as well.
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For
        // example, 10dp at density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
