/*
 * Stores and reads string values in one private SharedPreferences file. The file is opened on
 * first use from the application context and kept in a static field for later calls.
 */
package com.symetor.fintech.app.productions.sdga.widget.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetor.fintech.app.productions.sdga.MyApplication;

public class ExceptionNotificationUtils {
    public ExceptionNotificationUtils() {
    }

    private static final String SP_NAME = "sp_name_b2b";//配置文件名字
    private static SharedPreferences sp;
    /**
     * This is evaluated when the class is initialised, so MyApplication.getInstance must already
     * return the application by then.
     */
    private static Context context = MyApplication.getInstance();//SharedPreferences需要用上下文初始化
    public static final String Error = "error";

    public static String getString(String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // commit writes synchronously, so this call blocks the calling thread until the value is
        // on disk.
        sp.edit().putString(key, value).commit();
    }

}
