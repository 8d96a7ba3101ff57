package com.galnolio.guard;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Storage form of the values the guard keeps in preferences (Base64 of the UTF-8 text).
 */
public class StringCodec {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        // NO_WRAP keeps the stored text on one line, and decode uses the same flag. For example,
        // "ab" is stored as "YWI=".
        return Base64.encodeToString(value.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decode(String stored) {
        return new String(Base64.decode(stored, Base64.NO_WRAP), UTF8);
    }
}
