/*
 * Checks whether a package is installed and launches other apps, either through a package's
 * launcher entry or through an implicit action. Each launch catches the start failure and reports
 * it through IActivityNotFoundListener, so the caller decides how to react.
 */
package com.symetor.framework.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbApplication;

import java.util.List;

/**
 * @desc: 跳转工具
 */

public class CcbJumpUtil {
    /**
     * 积分商城启动页在清单Manifest里定义的action
     */
    private static final String CCBSHOP_SPLASH_ACTIVITY_FILTER = "com.symetor.shop.splash.filter";

    /**
     * 判断某应用是否安装
     */
    public static boolean isAppInstalled(Context context,String packageName){
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the next line means the package is present.
        PackageManager pm = context.getPackageManager();
        boolean installed =false;
        try {
            pm.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            installed =true;
        } catch(PackageManager.NameNotFoundException e) {
            installed =false;
        }
        return installed;
    }

    /**
     * 跳转其他app
     *
     * @param packageName app的包名
     * @param enterClass  app的入口Activity
     * @param listener    未发现该组件的回调接口，用户可在应用中决定回调行为
     */
    private static void jumpToOtherApp(Context context, String packageName, String enterClass, final IActivityNotFoundListener listener) {
        // An explicit component is built from the package and class name, and any exception from
        // startActivity is reported to the listener.
        Intent mIntent = new Intent();
        ComponentName componentName = new ComponentName(packageName,
                enterClass);
        mIntent.setComponent(componentName);
        try {
            context.startActivity(mIntent);
        } catch (Exception e) {
            listener.doWhenActivityNotFound();
        }
    }

    private static void startApp(Context context, String packageName, IActivityNotFoundListener listener){
        Intent intent = new Intent();
        //设置action
        intent.setAction(Intent.ACTION_MAIN);
        //设置category
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager mPm = context.getPackageManager();
        //查询所有符合上述过滤条件的条目
        List<ResolveInfo> list = mPm.queryIntentActivities(intent, 0);
        Intent intent1 = null;
        // If several launcher entries belong to the package, the launch intent is fetched for each
        // and the last one is kept; with no match intent1 stays null.
        for (ResolveInfo resolveInfo : list) {
            String pn = resolveInfo.activityInfo.packageName;
            if (pn.equals(packageName)) {
                //获取当前app的应用图标
                resolveInfo.loadIcon(context.getPackageManager());
                //获取当前app的应用名
                resolveInfo.loadLabel(context.getPackageManager());
                //开启意图
                intent1 = context.getPackageManager().getLaunchIntentForPackage(packageName);
            }
        }
        try {
            // intent1 is passed on as it is, even when null, and whatever startActivity throws is
            // reported to the listener.
            context.startActivity(intent1);
        }catch (Exception ex){
            listener.doWhenActivityNotFound();
        }
    }

    public static void jumpToCcbShop(Context context, final IActivityNotFoundListener listener) {
        startApp(context, "com.symetor.shop.view", listener);
    }

    public static void jumpToCCBShopWithParam(Context context, String param, final IActivityNotFoundListener listener) {
        if(param == null){
            param = "";
        }
        // The intent is resolved by the action string alone, so whichever installed activity
        // declares that filter is started.
        Intent intent = new Intent(CCBSHOP_SPLASH_ACTIVITY_FILTER);
        Bundle bd = new Bundle();
        bd.putString("param", param);
        // 该标识是表明是由哪个app跳转到ccb积分商城的
        bd.putString("from", "CCBClient-1-isInfow");
        intent.putExtras(bd);
        // The start goes through the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP with SINGLE_TOP brings an existing instance forward,
        // clearing the activities above it, instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            CcbApplication.getInstance().getApplicationContext().startActivity(intent);
        }catch (Exception e){
            // The failure is logged, and unlike the other launch paths the listener may be null
            // here.
            MbsLogManager.logE(e.toString());
            if(listener != null){
                listener.doWhenActivityNotFound();
            }
        }
    }

    public static void jumpToLXTX(Context context, IActivityNotFoundListener listener) {
        startApp(context, "com.symetor.lxtx", listener);
    }

    /**
     * ActivityNotFound监听范例，用户可在应用中决定具体回调行为
     */
    public interface IActivityNotFoundListener {

        /**
         * 回调方法，用户可决定此方法的内容来实现在没有发现该Activity时的具体行为
         */
        void doWhenActivityNotFound();
    }
}
