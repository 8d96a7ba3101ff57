package com.symetor.fintech.app.commons.ga.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述：SHA-256 摘要，输出 64 位小写十六进制字符串（UTF-8）
 */
public class SHA256 {

    public static String getSHA256(String str) {
        try {
            // null is hashed as empty input instead of throwing.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((str == null ? "" : str).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0..255, so -1 prints as "ff" and every byte
                // gives exactly two digits.
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException("SHA-256 不可用", e);
        }
    }
}
