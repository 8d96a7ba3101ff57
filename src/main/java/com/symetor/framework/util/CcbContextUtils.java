package com.symetor.framework.util;

import android.content.Context;

import com.symetor.framework.app.CcbContext;

/**
 * 持有框架唯一的{@link CcbContext}，由CcbApplication.onCreate初始化。
 */
public class CcbContextUtils {

    private static CcbContext ccbContext;

    public static synchronized void initialize(Context context) {
        // Repeated calls reuse the same instance and overwrite its fields.
        if (ccbContext == null) {
            ccbContext = new CcbContext();
        }
        // Prefers the application context, so no activity is held. The given context is used when
        // it has no application context.
        ccbContext.setApplicationContext(context.getApplicationContext() == null ? context : context.getApplicationContext());
        if (context.getResources() != null && context.getResources().getDisplayMetrics() != null) {
            ccbContext.setDensityDpi(context.getResources().getDisplayMetrics().densityDpi);
        }
        ccbContext.setPlatform("Android");
        ccbContext.setDevice(android.os.Build.MODEL);
    }

    public static synchronized CcbContext getCcbContext() {
        // Creates an empty CcbContext if initialize has not run, and its fields stay unset.
        if (ccbContext == null) {
            ccbContext = new CcbContext();
        }
        return ccbContext;
    }
}
