/*
 * Holds two shared string keys, agreementMap and systemTime, as public constants.
 */
package com.symetor.framework.security.openservice.utils;

public class OpenServiceUtils {


    public static final String AGREEMENT_MAP = "agreementMap";
    public static final String SYSTEMTIME = "systemTime";
}
