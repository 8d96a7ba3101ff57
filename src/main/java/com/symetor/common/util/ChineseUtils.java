package com.symetor.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字拼音工具（拼音取自pinyin4j）。
 */
public class ChineseUtils {

    private static String firstLetter(char c) {
        // ASCII characters are returned unchanged, keeping their case, without a pinyin lookup.
        if (c < 0x80) {
            return String.valueOf(c);
        }
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            // pinyin4j gives null for characters that have no pinyin. Only the first reading is
            // used.
            if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {
                return String.valueOf(pinyins[0].charAt(0));
            }
        } catch (Exception e) {
            // 非汉字原样返回
        }
        return String.valueOf(c);
    }

    /** 每个字的拼音首字母连成的串，非汉字原样保留，如“重庆”得“zq”（多音字取第一个读音） */
    public static String getPinYinHead(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(firstLetter(str.charAt(i)));
        }
        return sb.toString();
    }

    /** 第一个字的拼音首字母（大写），空串返回“#” */
    public static String getHeadChar(String str) {
        if (str == null || str.trim().length() == 0) {
            return "#";
        }
        // Trimmed first, so leading spaces do not become the head character.
        return firstLetter(str.trim().charAt(0)).toUpperCase();
    }
}
