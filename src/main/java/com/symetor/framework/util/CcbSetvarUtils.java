/*
 * Forwards setvar lookups to one static SetvarListener. Every getter returns null until a listener
 * is registered.
 */
package com.symetor.framework.util;

public class CcbSetvarUtils {
    private static SetvarListener mSetvarLisenter = null;

    /**
     * Replaces any earlier listener. Passing null makes both getters return null again.
     */
    public static void setSetvarLisenter(SetvarListener setvarLisenter) {
        mSetvarLisenter = setvarLisenter;
    }

    public static String getSetvarValue(String key) {
        String value = null;
        if (null != mSetvarLisenter) {
            value = mSetvarLisenter.getSetvarValue(key);
        }

        return value;
    }

    /**
     * Works like getSetvarValue but hands the isAPP flag to the listener's two-argument lookup.
     */
    public static String getSetValue(String key, boolean isAPP) {
        String value = null;
        if (null != mSetvarLisenter) {
            value = mSetvarLisenter.getSetvarValue(key, isAPP);
        }

        return value;
    }

}
