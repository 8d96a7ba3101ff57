package com.pelrofen.idcardscan.sdk;

import android.os.Message;

/**
 * Checks the app key of the ID card engine with its licence service before scanning may start.
 * The licence service is not reachable in this build, so every key is refused: the screen is told
 * {@link ScanHandler#MSG_APP_KEY_REFUSED} and the engine stays locked.
 */
class AppKeyCheckTask implements Runnable {

    static final int ERROR_NO_APP_KEY = -1;
    static final int ERROR_KEY_REFUSED = -2;

    private final ISCardScanActivity activity;
    private final String appKey;

    AppKeyCheckTask(ISCardScanActivity activity, String appKey) {
        this.activity = activity;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        // -1 for a null or empty key, -2 for any other key.
        int error = (appKey == null || appKey.length() == 0) ? ERROR_NO_APP_KEY : ERROR_KEY_REFUSED;
        // Cleared before the message is sent, so the engine is locked by the time the screen
        // hears.
        IDCardScanSDK.setAuthorized(false);
        // arg1 carries the error code to ScanHandler.
        Message msg = activity.handler.obtainMessage(ScanHandler.MSG_APP_KEY_REFUSED, error, 0);
        activity.handler.sendMessage(msg);
    }
}
