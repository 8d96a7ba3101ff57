/*
 * Checks that a scan code is not blank and contains only letters, digits and + / = _ . : -. For
 * example, "Ab9+/=" passes and "ab c" fails on the space.
 */
package cn.galtatix.lib_open.message;


/**
 * String checks; the two-argument overload takes the pattern to match against.
 */
public class ValidationUtils {

    public static boolean isValidScanCode(String fullScanCode) {
        return !isBlank(fullScanCode) && matches(fullScanCode, "^[0-9A-Za-z+/=_.:\\-]+$");
    }

    private static boolean matches(String fullScanCode, String regexPattern) {
        // Pattern.matches requires the whole string to match, and it compiles the pattern on each
        // call.
        return java.util.regex.Pattern.matches(regexPattern, fullScanCode);
    }

    private static boolean isBlank(String fullScanCode) {
        return fullScanCode == null || fullScanCode.trim().length() == 0;
    }
}
