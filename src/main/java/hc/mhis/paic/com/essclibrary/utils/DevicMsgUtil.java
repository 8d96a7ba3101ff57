package hc.mhis.paic.com.essclibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts the card pages ask for.
 */
public class DevicMsgUtil {

    /** Version of the face detection part reported to the pages. */
    public static final String FACE_SDK_VERSION = "1.0";
    /** Version of this SDK reported to the pages. */
    public static final String SDK_VERSION = "1.0";

    @SuppressLint("HardwareIds")
    public static String getDevicID(Context context) {
        // ANDROID_ID can be null; the pages then get an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getFaceSDKVersion() {
        return FACE_SDK_VERSION;
    }

    /**
     * True when the device looks like an emulator: an emulator build fingerprint, or no light sensor.
     */
    public static boolean checkIsNotRealPhone(Context context) {
        String fingerprint = Build.FINGERPRINT != null ? Build.FINGERPRINT : "";
        // Any one build sign is enough; only when none match is the light sensor checked.
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)) {
            return true;
        }
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A missing sensor service or light sensor counts as an emulator, so a real phone without
        // one is also reported.
        return sm == null || sm.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }
}
