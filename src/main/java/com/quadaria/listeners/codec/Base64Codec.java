package com.quadaria.listeners.codec;

import android.util.Base64;

/**
 * Base64 of the analytics SDK; {@code flags} are the {@link Base64} flags.
 */
public class Base64Codec {

    /**
     * Flags pass straight through; decode throws IllegalArgumentException on malformed input.
     */
    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}
