package a.a.a;

import android.util.Base64;

/**
 * Base64 text of binary data (images sent to the H5 page).
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
