package com.symetor.fintech.app.commons.utils;

/**
 * 一个字符串的工具类
 *
 */
public class StringUtil {

    /**
     * Holds the last non-empty string that isEmpty saw, trimmed if asked; it is shared by all
     * callers.
     */
    private static String currentString = "";

    /**
     * 获得当前操作的字符串
     *
     * @return 当前操作的字符串，如果默认状态，返回“”
     */
    public static String getCurrentString() {
        if (currentString == null) {
            return "";
        } else {
            return currentString;
        }
    }

    /**
     * 判断字符串是否非空的工具方法
     *
     * @param str
     *            要判断的字符串
     * @param trim
     *            如果此参数为true，代表先去除字符串两端的空格后再去判断。如果此参数为false，代表直接判断字符串是否非空。
     * @return 如果非空返回true，如果为空返回false
     */
    public static boolean isNotEmpty(String str, boolean trim) {
        return !isEmpty(str, trim);
    }

    /**
     * 判断字符串是否为空的工具方法
     *
     * @param str
     *            要判断的字符串
     * @param trim
     *            如果此参数为true，代表先去除字符串两端的空格后再去判断。如果此参数为false，代表直接判断字符串是否为空。
     * @return 如果null或没有值返回true，如果有值 返回false
     */
    public static boolean isEmpty(String str, boolean trim) {
        // Side effect: a non-empty result is stored as currentString.
        boolean result = true;
        if (str != null) {
            if (trim) {
                str = str.trim();
            }
            // With trim true, a whitespace-only string counts as empty.
            if (str.length() > 0) {
                currentString = str;
                result = false;
            }
        }
        return result;
    }

    /**
     * 去除传入的文本头尾的空格字符(" ")，然后返回。
     *
     * @param str
     *            需要进行该操作的字符串
     * @return 去掉头尾空格后的字符串
     */
    public static String getTrimedString(String str) {
        return trim(str);
    }

    /**
     * 去除传入字符串的头尾空格，传入null时返回""。
     *
     * @return 去除头尾空格之后的结果
     */
    public static String trim(String str) {
        if (str == null)
            return "";
        else
            return str.trim();
    }
}
