package com.symetor.fintech.app.commons.ga.ui.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for signing the links of partner activity pages: a ten-digit (seconds) timestamp and the
 * lower-case hex SHA-256 digest of a string.
 */
public class ADUtils {
    private static volatile ADUtils instance;

    private ADUtils() {
    }

    public static ADUtils getInstance() {
        // Double-checked locking. The volatile field makes sure other threads see the instance
        // only fully constructed.
        if (instance == null) {
            synchronized (ADUtils.class) {
                if (instance == null) {
                    instance = new ADUtils();
                }
            }
        }
        return instance;
    }

    /** The current time in whole seconds, e.g. "1700000000". */
    public String getcurrentTimeMillis10() {
        // Integer division drops the milliseconds, e.g. 1700000000999 gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** SHA-256 of the UTF-8 bytes of str, as 64 lower-case hex digits. */
    public String getSHA256StrJava(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // A null str throws NullPointerException here.
            byte[] hash = messageDigest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // b & 0xff reads the byte as 0-255, so -1 gives "ff" and not "ffffffff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single digits, e.g. 0x0a gives "0a", keeping the result at 64 characters.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
