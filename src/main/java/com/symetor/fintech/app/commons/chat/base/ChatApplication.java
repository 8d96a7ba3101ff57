/*
 * Application class built on MultiDexApplication; onCreate only calls the superclass,
 * getLoginClass returns null, and startActivity has an empty body.
 */
package com.symetor.fintech.app.commons.chat.base;

import android.support.multidex.MultiDexApplication;

public class ChatApplication extends MultiDexApplication{

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public static Class<?> getLoginClass() {
        return null;
    }

    public void startActivity(Class<?> cls) {
    }


}
