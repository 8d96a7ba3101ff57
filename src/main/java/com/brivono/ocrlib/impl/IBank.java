/*
 * Returns one shared OcrlibInterface, created on the first call, and records the latest Context
 * passed in on every call.
 */
package com.brivono.ocrlib.impl;

import android.content.Context;

public class IBank {
    public static Context sContext;

    static OcrlibInterface thiz = null;

    // 通过 getInstance 获取对象，可以不断的更新sContext
    public static OcrlibInterface getInstance(Context context) {

        sContext = context;

        if (thiz == null) {
            thiz = OcrlibImpl.getInstance(context);
        }

        return thiz;
    }

}
