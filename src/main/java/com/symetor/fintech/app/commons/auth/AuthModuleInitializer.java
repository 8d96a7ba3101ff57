/*
 * Validates the module's keys and stores them in the AuthData singleton. It has to run before any
 * Authen subclass reads ESAFE_KEY, or they read null.
 */
package com.symetor.fintech.app.commons.auth;

import android.text.TextUtils;

public final class AuthModuleInitializer {
    public static void init(String ESAFE_KEY, String OCR_KEY) {
        // TextUtils.isEmpty rejects both null and empty strings, and the check comes before any
        // setter, so a rejected call leaves earlier values in place.
        if (TextUtils.isEmpty(ESAFE_KEY) || TextUtils.isEmpty(OCR_KEY)) {
            throw new IllegalArgumentException("ESAFE_KEY or OCR_KEY can not be null!");
        }
        AuthData.getInstance().setESAFE_KEY(ESAFE_KEY);
        AuthData.getInstance().setOCR_KEY(OCR_KEY);
    }

    public static void init(String ESAFE_KEY, String OCR_KEY, String STM_CHNL_ID, String STM_CHNL_TXN_CD) {
        // Only the two keys are checked; the channel id and code are stored as given, null
        // included.
        if (TextUtils.isEmpty(ESAFE_KEY) || TextUtils.isEmpty(OCR_KEY)) {
            throw new IllegalArgumentException("ESAFE_KEY or OCR_KEY or STM_CHNL_ID or STM_CHNL_TXN_CD can not be null!");
        }
        AuthData.getInstance().setESAFE_KEY(ESAFE_KEY);
        AuthData.getInstance().setOCR_KEY(OCR_KEY);
        AuthData.getInstance().setSTM_CHNL_ID(STM_CHNL_ID);
        AuthData.getInstance().setSTM_CHNL_TXN_CD(STM_CHNL_TXN_CD);
    }
}
