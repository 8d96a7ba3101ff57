/*
 * Holds two string key constants and a three-value category enum.
 */
package com.symetor.fintech.app.productions.sdga.util;

public class ServiceCategoryUtil {
    public static final String ENUMTYPE = "enumType";
    public static final String TITLE = "title";

    public enum CLASSIFY {
        PERSONAL, LEGAL, HOTSPOT
    }
}
