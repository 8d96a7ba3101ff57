package com.symetor.safe.phone;

import java.io.UnsupportedEncodingException;

/**
 * 字符集转换。
 */
public class CharsetUtil {

    /** 把按ISO-8859-1读出的GBK文本还原；null原样返回 */
    public static String ISO2GBK(String value) {
        if (value == null) {
            return null;
        }
        try {
            // ISO-8859-1 gives back exactly one byte per char, so this recovers the original bytes
            // before decoding them as GBK.
            return new String(value.getBytes("ISO-8859-1"), "GBK");
        } catch (UnsupportedEncodingException e) {
            // If a charset is unavailable, the input is returned unchanged.
            return value;
        }
    }

    /** 把GBK文本转成ISO-8859-1形式；null原样返回 */
    public static String GBK2ISO(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Each GBK byte becomes one char, so the string can travel through byte-per-char
            // channels.
            return new String(value.getBytes("GBK"), "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
