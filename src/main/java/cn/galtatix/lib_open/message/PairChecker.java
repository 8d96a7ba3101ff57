package cn.galtatix.lib_open.message;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Checks a scanned code against captured data and returns whether the two form a pair.
 */
public class PairChecker {
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(152);
    }

    public static native boolean a(String fullScanCode, String capturedData);
}
