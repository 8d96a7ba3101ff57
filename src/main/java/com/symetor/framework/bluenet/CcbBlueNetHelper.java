/*
 * Lazily created shared helper that stores one BlueNetListener and opens CcbBlueNetStartActivity.
 * That activity later reads the listener back through the package-private getter and calls
 * onSuccess().
 */
package com.symetor.framework.bluenet;

import android.content.Context;
import android.content.Intent;

public class CcbBlueNetHelper {
    private static CcbBlueNetHelper mInstance = null;
    private BlueNetListener mListener;
    public static final int REQUEST_CODE_BLUE_NET_START = 1;
    public static final int REQUEST_CODE_BLUE_NET_START_BY_OTHER_ACTIVITY = 2;

    public static synchronized CcbBlueNetHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CcbBlueNetHelper();
        }
        return mInstance;
    }

    public abstract static class BlueNetListener {
        // 接收结果
        public abstract void onSuccess();
    }

    BlueNetListener getmListener() {
        return mListener;
    }

    public void startBlueNet(Context context, BlueNetListener listener) {
        // Each call replaces the stored listener, so only the latest caller is notified. The
        // activity assumes the listener was set before it runs.
        mListener = listener;
        startBlueNet(context, REQUEST_CODE_BLUE_NET_START);
    }

    private void startBlueNet(Context context, int IntentType) {
        Intent intent = new Intent(context, CcbBlueNetStartActivity.class);
        intent.putExtra("IntentType", IntentType);
        // Android requires this flag when the context is not an Activity, for example an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
