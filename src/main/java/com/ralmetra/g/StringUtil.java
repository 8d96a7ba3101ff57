package com.ralmetra.g;

public class StringUtil {

    /**
     * Unlike TextUtils.isEmpty, whitespace-only text counts as empty: "  " gives true.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
