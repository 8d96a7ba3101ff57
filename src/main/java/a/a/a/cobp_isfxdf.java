package a.a.a;

import android.util.Base64;

/**
 * Base64 text of binary data (images sent to the H5 page).
 */
public class cobp_isfxdf {

    public static String cobp_d32of(byte[] data) {
        // NO_WRAP keeps the Base64 on one line. Null data gives "".
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
