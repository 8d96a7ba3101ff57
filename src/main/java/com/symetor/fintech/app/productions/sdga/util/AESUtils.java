package com.symetor.fintech.app.productions.sdga.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords the login, register and password pages send: AES/ECB/PKCS5Padding under the key the
 * server shares with the app (a setting, given once at start with setKey: 16, 24 or 32 characters), the
 * cipher text in Base64 without line breaks.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * volatile, so a key set on one thread is seen by encrypt on another.
     */
    private static volatile String sKey;

    private AESUtils() {
    }

    public static void setKey(String key) {
        sKey = key;
    }

    /**
     * The cipher text of the text; null for a null text.
     *
     * @throws IllegalStateException when no key was set or the key is not an AES key
     */
    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        // The key is read once, so a setKey running at the same time cannot change it between the
        // null check and its use.
        String key = sKey;
        if (key == null) {
            throw new IllegalStateException("AESUtils: no key set");
        }
        try {
            // Each call makes its own Cipher, so concurrent calls never share one.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key is used as its UTF-8 bytes, and init fails unless there are 16, 24 or 32 of
            // them. Non-ASCII characters take several bytes each.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            // A 5-character ASCII password is padded to one 16-byte block, which encodes to 24
            // Base64 characters on a single line.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AESUtils: encryption failed", e);
        }
    }
}
