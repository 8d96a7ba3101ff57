package com.eldero.android.complat.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" or only white space. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        // Character.isWhitespace counts tabs and line breaks, but not the no-break space U+00A0.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
