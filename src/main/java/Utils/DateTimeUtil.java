/*
 * Formats the current moment as compact date and time strings through one shared static Calendar,
 * and compares Date values for expiry and same-day checks.
 */
package Utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
	/**
	 * Shared by getDate, getTime and getDateAndTime, each of which first resets it to the current
	 * time.
	 */
	static Calendar calendar = Calendar.getInstance();
	public static String getDate(){
		calendar.setTimeInMillis(System.currentTimeMillis());
		// MONTH counts from zero, hence the +1: a month field of 2 becomes "03" after padding.
		return "" + calendar.get(Calendar.YEAR)
				+ getFormatString(calendar.get(Calendar.MONTH)+1) + getFormatString(calendar.get(Calendar.DAY_OF_MONTH));
	}
	public static String getTime(){
		calendar.setTimeInMillis(System.currentTimeMillis());
		return getFormatString(calendar.get(Calendar.HOUR_OF_DAY)) + ":"+getFormatString(calendar.get(Calendar.MINUTE)) + ":"+getFormatString(calendar.get(Calendar.SECOND));
	}

    public static String getDateAndTime(){
        calendar.setTimeInMillis(System.currentTimeMillis());
        return "" + calendar.get(Calendar.YEAR)
                + getFormatString(calendar.get(Calendar.MONTH)+1) + getFormatString(calendar.get(Calendar.DAY_OF_MONTH))
                + getFormatString(calendar.get(Calendar.HOUR_OF_DAY)) + getFormatString(calendar.get(Calendar.MINUTE))
                + getFormatString(calendar.get(Calendar.SECOND));
    }

	/**
	 * Pads one leading zero below 10, so 7 gives "07" and 12 gives "12".
	 */
	public static String getFormatString(int dNum)
	{
		StringBuilder sb = new StringBuilder();
		if(dNum<10)sb.append("0");
		return sb.append(dNum).toString();
	}

	// 判断时间是否过期
	public static boolean isExpire(Date now,Date ExpireDate) {
		return now.after(ExpireDate);

	}
	/**
	 * Returns true when now, moved forward n days (or backward if n is negative), falls after
	 * ExpireDate.
	 */
	public static boolean isExpireByNDate(Date now,Date ExpireDate, int n) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		calendar.add(Calendar.DATE, n);
		return isExpire(calendar.getTime(),ExpireDate);

	}
	// 判断一个时间是否为同一天的时间
	public static boolean isTheSameDate(Date date1,Date date2){
		// Compares year, month and day through the Date getters, which read these fields in the
		// default time zone.
		int year1=date1.getYear();
		int year2=date2.getYear();
		int month1=date1.getMonth();
		int month2=date2.getMonth();
		int day1=date1.getDate();
		int day2=date2.getDate();
		if(year1==year2&&month1==month2&&day1==day2)
			return true;
		else
			return false;
	}
}
