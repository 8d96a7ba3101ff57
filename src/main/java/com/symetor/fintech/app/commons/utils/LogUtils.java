/*
 * Wraps the orhanobut Logger: init installs a pretty-format adapter, and the level methods forward
 * messages to Logger, optionally with a one-off tag. The Bundle variants read the message from
 * "defaultKey" and an optional "tag" key, then delegate to the String overloads.
 */
package com.symetor.fintech.app.commons.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.symetor.fintech.router_annotation.JXRouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * @title 日志管理类
 * @describe 封装日志打印、日志拓展
 */
public class LogUtils {
    /**
     * 初始化打印日志封装库
     */
    @JXRouter(path = "/UtilsLogUtils/init")
    public static void init(Bundle bundle) {
        StackTraceElement[] sElements = new Throwable().getStackTrace();

        for(int i=0;i<sElements.length;i++){
            Log.e("LogUtils",sElements[1].getClassName());
        }

        // Stack frame 0 is init itself, so frame 1 is its caller, and that caller's class name
        // becomes the default log tag.
        String s = new Throwable().getStackTrace()[1].getClassName();

        // Thread info is hidden, and methodOffset 2 shifts the printed method trace by two frames.
        // Each call adds another adapter, so calling init twice prints every message twice.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag(s)
                .showThreadInfo(false)   //false时不显示线程信息
                .methodOffset(2)
                .build()) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // The Bundle passed to init is captured and read on every log call. A missing
                // "defaultKey" reads as false, which turns all output off.
                return bundle.getBoolean("defaultKey");
            }
        });
    }

    /**
     * 着重打印 方式1
     */
    @JXRouter(path = "/UtilsLogUtils/v")
    public static void v(Bundle bundle) {
        // Only the key's presence is checked: a "tag" key with a null value still takes the tagged
        // path.
        if(bundle.containsKey("tag")){
            v(bundle.getString("tag"), bundle.getString("defaultKey"));
        }else{
            Logger.v( bundle.getString("defaultKey"));
        }
    }

    /**
     * 着重打印 方式2
     */
    public static void v(String tag, String str) {
        // Logger.t sets a tag used by the next log call on this thread, so the two calls must stay
        // together and in this order.
        Logger.t(tag);
        Logger.v(str);
    }

    /**
     * debug打印 方式1
     */
    @JXRouter(path = "/UtilsLogUtils/d")
    public static void d(Bundle bundle) {
        if(bundle.containsKey("tag")){
            d(bundle.getString("tag"), bundle.getString("defaultKey"));
        }else{
            Logger.d(bundle.getString("defaultKey"));
        }
    }

    /**
     * debug打印 方式2
     */
    public static void d(String tag, String str) {
        // As in v, the tag applies only to the following call.
        Logger.t(tag);
        Logger.d(str);
    }

    /**
     * debug打印 方式3
     */
    public static void d(String str) {
        // Untagged calls use the caller class name chosen in init.
        Logger.d(str);
    }

    /**
     * info打印 方式1
     */
    @JXRouter(path = "/UtilsLogUtils/i")
    public static void i(Bundle bundle) {
        if(bundle.containsKey("tag")){
            i(bundle.getString("tag"), bundle.getString("defaultKey"));
        }else{
            Logger.i(bundle.getString("defaultKey"));
        }
    }

    /**
     * info打印 方式2
     */
    public static void i(String tag, String str) {
        Logger.t(tag);
        Logger.i(str);
    }

    /**
     * info打印 方式3
     */
    public static void i(String str) {
        Logger.i(str);
    }

    /**
     * warn打印 方式1
     */
    @JXRouter(path = "/UtilsLogUtils/w")
    public static void w(Bundle bundle) {
        if(bundle.containsKey("tag")){
            w(bundle.getString("tag"), bundle.getString("defaultKey"));
        }else{
            Logger.w(bundle.getString("defaultKey"));
        }
    }

    /**
     * warn打印 方式2
     */
    public static void w(String tag, String str) {
        Logger.t(tag);
        Logger.w(str);
    }

    /**
     * warn打印
     */
    public static void w(String str, Throwable e) {
        // Only the throwable's toString is logged, not its stack trace; a null throwable prints
        // "null".
        Logger.w(str + "：" + (e != null ? e.toString() : "null"));
    }

    /**
     * error打印 方式1
     */
    @JXRouter(path = "/UtilsLogUtils/e")
    public static void e(Bundle bundle) {
        if(bundle.containsKey("tag")){
            e(bundle.getString("tag"), bundle.getString("defaultKey"));
        }else{
            Logger.e(bundle.getString("defaultKey"));
        }
    }

    /**
     * error打印 方式2
     */
    public static void e(String tag, String str) {
        Logger.t(tag);
        Logger.e(str);
    }

    /**
     * error打印 方式3
     */
    public static void e(String str) {
        Logger.e(str);
    }

    /**
     * error打印
     */
    public static void e(String str, Throwable e) {
        // Unlike w, this passes the throwable itself to Logger, which prints its stack trace with
        // the message.
        Logger.e(e, str);
    }

    /**
     * json打印
     */
    public static void json(String str) {
        // Logger.json formats the string as indented JSON.
        Logger.json(str);
    }
}
