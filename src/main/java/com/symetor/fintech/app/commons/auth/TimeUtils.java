package com.symetor.fintech.app.commons.auth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for the authentication requests.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Now as "yyyyMMddHHmmssSSS" (17 digits), the leading part of a random code. */
    public static String getCurrentTimeYMDHMSS() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
