package com.symetor.fintech.app.commons.ga.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：日期工具，日期文本一律为 "yyyy-MM-dd"
 */
public class DateUtil {

    /**
     * Locale.CHINA is fixed, so the text does not depend on the device locale.
     */
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * 今天，如 "2024-03-05"
     */
    public static String getToday() {
        return format(Calendar.getInstance().getTime());
    }

    /**
     * 明天
     */
    public static String getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        // Adding a day rolls the month and year over, e.g. 2024-12-31 gives 2025-01-01.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime());
    }

    /**
     * 今年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * "2024-03-05" -> [2024, 3, 5]（月份从 1 起）；无法解析时为 [0, 0, 0]
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            // Parsing is lenient and ignores trailing text: "2024-02-30" reads as 2024-03-01, and
            // "2024-03-05x" as 2024-03-05.
            calendar.setTime(parse(date));
            list.add(calendar.get(Calendar.YEAR));
            list.add(calendar.get(Calendar.MONTH) + 1);
            list.add(calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException | NullPointerException e) {
            list.add(0);
            list.add(0);
            list.add(0);
        }
        return list;
    }

    /**
     * 比较两个日期：date1 晚于 date2 返回 1，早于返回 -1，相同或无法解析返回 0
     */
    public static int compare_date(String date1, String date2) {
        try {
            Date dt1 = parse(date1);
            Date dt2 = parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static String format(Date date) {
        // A new formatter on every call, since SimpleDateFormat keeps state and is not
        // thread-safe.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    private static Date parse(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
    }
}
