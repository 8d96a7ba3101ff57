/*
 * Compares a region of two character sequences, calling String.regionMatches directly for Strings
 * and converting any other CharSequence with toString first.
 */
package com.iflytek.crashcollect.text;

public class RegionMatcher {
    static boolean regionMatches(CharSequence charSequence, boolean ignoreCase, int toOffset, CharSequence other,
                                  int oOffset, int length) {
        if (charSequence instanceof String && other instanceof String) {
            return ((String) charSequence).regionMatches(ignoreCase, toOffset, (String) other, oOffset, length);
        }
        return charSequence.toString().regionMatches(ignoreCase, toOffset, other.toString(), oOffset, length);
    }

}
