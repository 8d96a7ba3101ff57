package cn.galtatix.lib_open.message;


/**
 * Checks a scanned code against captured data and returns whether the two form a pair.
 */
public class PairChecker {

    public static boolean isPair(String fullScanCode, String capturedData) {
        // the captured data must be the tail of the full scan code it was cut from
        return fullScanCode != null && capturedData != null && capturedData.length() > 0
                && fullScanCode.endsWith(capturedData);
    }
}
