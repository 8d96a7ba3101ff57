/*
 * Reads the device serial, brand and model from the Build constants.
 */
package cn.bribedex;

import android.os.Build;

public class DeviceInfo {

    public static String getSerial() {
        String serial = Build.SERIAL;
        return serial == "" ? "unknown" : serial;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
