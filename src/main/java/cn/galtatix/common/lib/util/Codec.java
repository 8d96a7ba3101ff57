package cn.galtatix.common.lib.util;

import android.util.Base64;
import java.nio.charset.Charset;

public class Codec {

    /**
     * Base64 helpers: bytes to text and back, and text (UTF-8) to Base64.
     */
    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String ets) {
        return ets == null ? null : Base64.decode(ets, Base64.DEFAULT);
    }

    public static String encodeText(String text) {
        return text == null ? null : encode(text.getBytes(Charset.forName("UTF-8")));
    }
}
