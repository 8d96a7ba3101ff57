package com.symetor.fintech.app.commons.ga.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 描述：打开应用市场中本应用的详情页（去评分）
 */
public class ScoreUtils {

    private static final String SAMSUNG_MARKET_PACKAGE = "com.sec.android.app.samsungapps";

    /**
     * @param appPkg    应用包名
     * @param marketPkg 指定的应用市场包名，为空时由系统选择
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        if (TextUtils.isEmpty(appPkg)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // With a market package, only that app may open the link. If it is not installed, the
        // toast below is shown instead of a chooser.
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        start(context, intent);
    }

    /**
     * 三星应用商店
     */
    public static void goToSamsungMarket(Context context, String packageName) {
        // Unlike launchAppDetail, an empty packageName still opens the store.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + packageName));
        intent.setPackage(SAMSUNG_MARKET_PACKAGE);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
