/*
 * Null-tolerant string helpers for blank and empty checks, trimming, equality, containment and
 * UTF-8 encoding. Most of them treat null input as a value instead of throwing.
 */
package com.iflytek.crashcollect.text;

/**
 * 字符串工具类
 */
public class StringUtils {
    /**
     * 判断字符串是否为空或仅包含空格符
     *
     * @param cs 字符序列
     * @return 字符序列为空或为空格符时返回true
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        // Null and zero length count as blank; otherwise any non-whitespace character, as in " a
        // ", makes the sequence non-blank.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (Character.isWhitespace(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串是否为空或仅包含空格符
     *
     * @param cs 字符序列
     * @return 字符序列不为空或不为空格符时返回true
     */
    public static boolean isNotBlank(final CharSequence cs) {
        return isBlank(cs) == false;
    }

    /**
     * 判断字符串是否为空
     *
     * @param cs 字符序列
     * @return 字符序列为空时返回true
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * 判断字符串不为空
     *
     * @param cs 字符序列
     * @return 字符序列不为空时返回true
     */
    public static boolean isNotEmpty(final CharSequence cs) {
        return isEmpty(cs) == false;
    }

    /**
     * 去除字符串首尾空格
     *
     * @param str 字符串
     */
    public static String trim(final String str) {
        // String.trim strips characters up to U+0020, so it does not match the
        // Character.isWhitespace test that isBlank uses.
        return str == null ? null : str.trim();
    }

    /**
     * 去除字符串首尾空格，如果字符串为null或者去除空格后为空，则返回null
     */
    public static String trimToNull(final String str) {
        final String ts = trim(str);
        return isEmpty(ts) ? null : ts;
    }

    /**
     * 去除字符串首尾空格，如果字符串为null，则返回一个空字符串""
     */
    public static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * 检查字符串是否相同
     */
    public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
        // This uses cs1.equals, so a String and a StringBuilder with the same text compare
        // unequal.
        return cs1 == null ? cs2 == null : cs1.equals(cs2);
    }

    /**
     * 忽略大小写检查字符串是否相同
     */
    public static boolean equalsIgnoreCase(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == null || cs2 == null) {
            return cs1 == cs2;
        }
        // Using the longer length makes differing lengths fail, because regionMatches returns
        // false when the region runs past either end; for example, "ab" against "ABC" compares 3
        // characters and gives false.
        return RegionMatcher.regionMatches(cs1, true, 0, cs2, 0, Math.max(cs1.length(), cs2.length()));
    }

    /**
     * 字符串包含检测
     */
    public static boolean contains(final String str, final String part) {
        // A null str matches only a null part.
        return str == null ? part == null : str.contains(part);
    }

    /**
     * 获取字符串byte数组（UTF-8编码，失败时使用默认编码）
     */
    public static byte[] getBytes(final String str) {
        byte[] temp;
        try {
            // A null str returns null, and a non-null str is encoded as UTF-8, which every Java
            // platform supports.
            temp = str == null ? null : str.getBytes("UTF-8");
        } catch (Exception e) {
            temp = str.getBytes();
        }
        return temp;
    }
}
