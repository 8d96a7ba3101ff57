package com.eldero.android.complat.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * The device id, or "" where the system gives none (the caller asks READ_PHONE_STATE first).
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    @SuppressWarnings("deprecation")
    public static String getPhoneIMEI() {
        // A missing telephony service, for example on devices without it, gives "".
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            // getDeviceId throws SecurityException when the permission is not held. Both that case
            // and a null id come back as "".
            String id = tm.getDeviceId();
            return id != null ? id : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
