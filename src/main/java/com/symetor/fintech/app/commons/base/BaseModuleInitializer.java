package com.symetor.fintech.app.commons.base;

import android.content.Context;

/**
 * 描述：初始化中转类
 */
public class BaseModuleInitializer {

    /**
     * 程序的上下文
     */
    public static Context baseContext;
    /**
     * 颜色模式，"01"时为灰白模式
     */
    public static String baseColorMode;
    /**
     * 是否能加密
     */
    public static boolean baseCanEncrpty;
    /**
     * E安服务
     */
    public static String baseEsafe;

    /**
     * 初始化操作
     * @param context 上下文
     * @param esafe 应用的E安服务
     * @param canEncrpty 是否需要加密
     */
    @Deprecated
    public static void init(Context context,String esafe,boolean canEncrpty){
        // Only the first context is kept, and as its application context, so no Activity is
        // retained; later calls leave it unchanged.
        if(baseContext==null){
            baseContext=context.getApplicationContext();
        }
        // Unlike the context, these two values are overwritten on every call.
        baseEsafe=esafe;
        baseCanEncrpty=canEncrpty;
    }

    /**
     * 模块公共参数初始化
     * @param color 颜色模式
     */
    public static void init(String color){
        // BaseActivity reads this value in onCreate, so a change takes effect only for activities
        // created afterwards.
        baseColorMode=color;
    }
}
