package com.pelrofen.idcardscan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Messages to the ID card scanning screen: a refused app key ends the scan with its error code
 * (under {@link ISCardScanActivity#EXTRA_KEY_RESULT_ERROR_CODE}) and tells the result listener.
 */
class ScanHandler extends Handler {

    static final int MSG_APP_KEY_REFUSED = 1;

    /**
     * Weak, so a queued message does not keep a closed screen alive.
     */
    private final WeakReference<ISCardScanActivity> activityRef;

    ScanHandler(ISCardScanActivity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ISCardScanActivity activity = activityRef.get();
        // Dropped when the screen is gone or the message kind is unknown.
        if (activity == null || msg.what != MSG_APP_KEY_REFUSED) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(ISCardScanActivity.EXTRA_KEY_RESULT_ERROR_CODE, msg.arg1);
        // Set before finish so the caller receives the error code.
        activity.setResult(Activity.RESULT_CANCELED, data);
        // The listener may be unset; the Intent result is set either way.
        if (ISCardScanActivity.listenerStatic != null) {
            ISCardScanActivity.listenerStatic.resultErrorCallBack(msg.arg1);
        }
        activity.finish();
    }
}
