package com.ralmetra.g;

import android.content.Context;
import android.provider.Settings;

import com.ralmetra.contact.ProductWebHelper;

/**
 * 设备标识：Android ID。
 */
public class DeviceUtil {

    /**
     * Returns "" instead of null when no context is set or the system gives no id.
     */
    public static String getDeviceId() {
        Context context = ProductWebHelper.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
