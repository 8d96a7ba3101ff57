package com.symetor.fintech.app.commons.safe.utils;

import java.security.SecureRandom;

/**
 * 描述：随机串生成，用于每次密钥协商的口令等。
 */
public class RandomNumberUtils {

    /**
     * There are 62 symbols, so each character carries about 5.95 bits, and 20 characters give
     * about 119 bits.
     */
    private static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 20 位随机串（数字和大小写字母）
     */
    public static String newGuid20() {
        return randomString(20);
    }

    private static String randomString(int length) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = CHARS[RANDOM.nextInt(CHARS.length)];
        }
        return new String(out);
    }
}
