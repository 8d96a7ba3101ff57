package com.symetor.fintech.app.commons.ga.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间戳（毫秒）转日期文本 "yyyy-MM-dd HH:mm:ss"
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Uses the device's default time zone, e.g. 0 gives "1970-01-01 08:00:00" at UTC+8.
     */
    public static String stampToDate(long timeMillis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 文本形式的时间戳；不是数字时原样返回
     */
    public static String stampToDate(String timeMillis) {
        if (TextUtils.isEmpty(timeMillis)) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed. The number is always read as milliseconds.
            return stampToDate(Long.parseLong(timeMillis.trim()));
        } catch (NumberFormatException e) {
            return timeMillis;
        }
    }
}
