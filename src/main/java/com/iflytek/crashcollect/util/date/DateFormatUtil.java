package com.iflytek.crashcollect.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses local times with a given pattern, e.g. "yyyy-MM-dd HH:mm:ss.SSS".
 */
public class DateFormatUtil {

	public static String format(long timeMillis, String pattern) {
		return format(new Date(timeMillis), pattern);
	}

	public static String format(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		// SimpleDateFormat keeps state while it works, so one is made per call rather than shared
		// between threads.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	/**
	 * A time given as text is brought into the pattern: text already in the pattern stays as it
	 * is, a number is read as milliseconds; null gives "".
	 */
	public static String format(String time, String pattern) {
		if (time == null) {
			return "";
		}
		try {
			// Text in the pattern comes back in the pattern; "0" gives the epoch in the local
			// zone; other text returns unchanged.
			return format(parseTime(time, pattern), pattern);
		} catch (IllegalArgumentException e) {
			try {
				return format(Long.parseLong(time.trim()), pattern);
			} catch (NumberFormatException ne) {
				return time;
			}
		}
	}

	/**
	 * @throws IllegalArgumentException when the time is null or not in the pattern
	 */
	public static long parseTime(String time, String pattern) {
		if (time == null) {
			throw new IllegalArgumentException("time is null");
		}
		try {
			// parse(String) reads from the start and may ignore trailing text; a failure becomes
			// IllegalArgumentException so format(String, String) can fall back.
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("time not in pattern " + pattern + ": " + time, e);
		}
	}
}
