/*
 * Wraps Android Base64; encoding writes a single line with no line breaks, and decoding uses the
 * default flags.
 */
package cn.bribedex;

import android.util.Base64;

public class Base64Util {
    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeBase64(String base64String) {
        return Base64.decode(base64String, Base64.DEFAULT);
    }
}
