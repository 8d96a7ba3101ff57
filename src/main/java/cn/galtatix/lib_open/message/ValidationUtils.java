package cn.galtatix.lib_open.message;

import com.tfd.sdk.LHMtKR5jA;

/**
 * String checks run in native code; the two-argument overload takes the pattern to match against.
 */
public class ValidationUtils {
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(149);
    }

    public static native boolean a(String fullScanCode);

    private static native boolean a(String fullScanCode, String regexPattern);

    private static native boolean b(String fullScanCode);
}
