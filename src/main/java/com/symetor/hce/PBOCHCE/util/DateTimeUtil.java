/*
 * Builds current date and time strings from one static Calendar that each getter first resets to
 * the current time, and compares dates. Fields are zero-padded to two digits by getFormatString,
 * so getDate gives yyyyMMdd, getTime HH:mm:ss and getDateAndTime yyyyMMddHHmmss; the year is
 * appended unpadded. isExpire is a strict after test, and isExpireByNDate shifts the first date by
 * n days before applying it.
 */
package com.symetor.hce.PBOCHCE.util;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    /**
     * Shared by the three getters; it holds whatever time the last of them set.
     */
    static Calendar calendar = Calendar.getInstance();

    /**
     * 获得当前日期. yyyyMMdd
     * 
     * @return 格式化的日期字符串.
     */
    public static String getDate() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR)).append(
                DateTimeUtil.getFormatString(calendar.get(Calendar.MONTH) + 1));
        sb.append(DateTimeUtil.getFormatString(calendar
                .get(Calendar.DAY_OF_MONTH)));
        return sb.toString();
    }

    /**
     * 获得当前时间. HH:mm:ss
     * 
     * @return 格式化的时间字符串.
     */
    public static String getTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        sb.append(
                DateTimeUtil.getFormatString((calendar
                        .get(Calendar.HOUR_OF_DAY))))
                .append(":")
                .append(DateTimeUtil.getFormatString(calendar
                        .get(Calendar.MINUTE)))
                .append(":")
                .append(DateTimeUtil.getFormatString(calendar
                        .get(Calendar.SECOND)));
        return sb.toString();
    }

    /**
     * 获得当前日期和时间. yyyyMMddHHmmss
     * 
     * @return 格式化的日期字符串.
     */
    public static String getDateAndTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.YEAR))
                .append(DateTimeUtil.getFormatString(calendar
                        .get(Calendar.MONTH) + 1))
                .append(DateTimeUtil.getFormatString(calendar
                        .get(Calendar.DAY_OF_MONTH)))
                .append(DateTimeUtil.getFormatString((calendar
                        .get(Calendar.HOUR_OF_DAY))))
                .append(DateTimeUtil.getFormatString(calendar
                        .get(Calendar.MINUTE)))
                .append(DateTimeUtil.getFormatString(calendar
                        .get(Calendar.SECOND)));
        return sb.toString();
    }

    /**
     * 转换为两位格式.
     * 
     * @param value
     *            值.
     * @return String.
     */
    public static String getFormatString(int value) {
        StringBuilder sb = new StringBuilder();
        // Pads only single-digit values: 7 gives "07", 12 gives "12".
        if (value < 10) {
            sb.append("0");
        }
        sb.append(value);
        return sb.toString();
    }

    /**
     * now晚于ExpireDate时为true
     * 
     * @param now
     * @param ExpireDate
     * @return
     */
    public static boolean isExpire(Date now, Date ExpireDate) {
        // Equal instants count as not expired.
        return now.after(ExpireDate);
    }

    /**
     * 日期的加减运算
     * 
     * @param now
     * @param ExpireDate
     * @param n
     * @return true时说明now加上n天大于ExpireDate
     */
    public static boolean isExpireByNDate(Date now, Date ExpireDate, int n) {
        // A local Calendar, so the shared static one is left alone; a negative n moves the date
        // back.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.DATE, n);
        return isExpire(calendar.getTime(), ExpireDate);
    }

    /**
     * 比较两个时间是否为同一天 年，月，日相同就可以
     * 
     * @param date1
     * @param date2
     * @return 为true的时候说明为同一天
     */
    public static boolean isTheSameDate(Date date1, Date date2) {
        // The Date getters read fields in the default time zone; the year is an offset from 1900,
        // which cancels out in the comparison.
        int year1 = date1.getYear();
        int year2 = date2.getYear();
        int month1 = date1.getMonth();
        int month2 = date2.getMonth();
        int day1 = date1.getDate();
        int day2 = date2.getDate();
        if (year1 == year2 && month1 == month2 && day1 == day2)
            return true;
        else
            return false;
    }
}
