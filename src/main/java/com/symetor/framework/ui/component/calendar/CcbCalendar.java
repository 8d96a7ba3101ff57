/*
 * Holds the shared state for a date-picking screen on one process-wide instance, then starts
 * CalendarActivity. startCalendar records the callback, the allowed Section and an Excluder, and
 * parses the caller's "yyyy/MM/dd" strings into both the raw defaultValues list and the selected
 * CalendarDate list. The subtype of the callback sets the mode and how many defaults are kept: one
 * for single, two for a range, and all of them for multiple. Section tests a date against
 * inclusive bounds, while WeekExcluder and DateExcluder decide which days are blocked, by weekday
 * or by exact calendar day.
 */
package com.symetor.framework.ui.component.calendar;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 日历
 */
public class CcbCalendar {
    /**
     * Pattern shared by default strings and Section bounds; its zero-padded fields let formatted
     * dates be ordered by plain string comparison.
     */
    public static final String DATE_FORMAT = "yyyy/MM/dd";

    //2==section 1==single 0==multiple
    int type;

    /**
     * Defaults to true on the shared instance and keeps its last value across calls to
     * startCalendar, because startCalendar never resets it.
     */
    boolean confirmRequired = true;

    /**
     * Lazily created by getInstance and never cleared, so every startCalendar call overwrites the
     * fields the previous call left.
     */
    private static CcbCalendar instance;

    /**
     * 外部输入时间
     */
    List<String> defaultValues = new ArrayList<>();

    /**
     * 选中的日期
     */
    List<CalendarDate> selected = new ArrayList<>();

    /**
     * 定位的日期
     */
    Date locateDate;


    /**
     * 选择的日期范围
     */
    Section section;

    private CcbCalendar() {
    }

    /**
     * Synchronized so that two threads calling it first cannot each create a separate instance.
     */
    public synchronized static CcbCalendar getInstance() {
        if (instance == null) {
            instance = new CcbCalendar();
        }
        return instance;
    }

    CalenderListener listener;

    boolean weekendExclude;

    Excluder excluder;

    public void startCalendar(Context context, CalenderListener listener) {
        startCalendar(context, listener, null, false, new String[0]);
    }

    public void startCalendar(Context context, CalenderListener listener, boolean weekendExclude) {
        startCalendar(context, listener, null, weekendExclude, new String[0]);
    }

    public void startCalendar(Context context, CalenderListener listener, String... defaultString) {
        startCalendar(context, listener, null, false, defaultString);
    }

    public void startCalendar(Context context, CalenderListener listener, Section section) {
        startCalendar(context, listener, section, false, new String[0]);
    }

    public void startCalendar(Context context, CalenderListener listener, Section section, String... defaultString) {
        startCalendar(context, listener, section, false, defaultString);
    }

    /**
     * Weekend exclusion is built as WeekExcluder(6, 7), which is Saturday and Sunday in that
     * class's 1 = Monday numbering.
     */
    public void startCalendar(Context context, CalenderListener listener, Section section, boolean weekendExclude, String... defaultString) {
        CcbCalendar.Excluder exluder = null;
        if (weekendExclude) {
            exluder = new CcbCalendar.WeekExcluder(6, 7);
        }

        startCalendar(context, listener, section, exluder, defaultString);
    }

    /**
     * 日历启动入口
     *
     * @param listener      回调接口
     * @param section       可选日期区间,没有可空
     * @param excluder      排除的日期
     * @param defaultString 外部传入的日期
     */
    public void startCalendar(Context context, CalenderListener listener, Section section, Excluder excluder, String... defaultString) {
        // With a null listener nothing is stored and no activity starts, so the state of the
        // previous call stays as it was.
        if (listener != null) {
            this.listener = listener;
            this.section = section;
            this.excluder = excluder;
            // Both lists are cleared together because addDefault appends to them in step, so index
            // i of one matches index i of the other.
            defaultValues.clear();
            selected.clear();
            int len = defaultString == null ? 0 : defaultString.length;
            SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
            Calendar calendar = Calendar.getInstance();
            if (listener instanceof SingleCalendarListener) {
                type = 1;
                // Stops after the first string that parses; empty or unparsable strings are
                // skipped and do not count. For example, {"", "bad", "2020/01/05", "2020/01/06"}
                // keeps only "2020/01/05".
                for (int i = 0; i < len; i++) {
                    String d = defaultString[i];
                    addDefault(formatter, calendar, d);
                    if (defaultValues.size() >= 1) {
                        break;
                    }
                }
            } else if (listener instanceof MultipleCalendarListener) {
                type = 0;
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        String d = defaultString[i];
                        addDefault(formatter, calendar, d);
                    }
                }

            } else if (listener instanceof SectionCalendarListener) {
                type = 2;
                // Same loop, but for a range it stops once two parsed dates are held, which become
                // the range's start and end.
                for (int i = 0; i < len; i++) {
                    String d = defaultString[i];
                    addDefault(formatter, calendar, d);
                    if (defaultValues.size() >= 2) {
                        break;
                    }
                }
            }
            // The activity is started even for a listener of another CalenderListener type; in
            // that case the default lists stay empty.
            Intent intent = new Intent(context, CalendarActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 添加默认值
     */
    private void addDefault(SimpleDateFormat formatter, Calendar calendar, String d) {
        // The calendar is reused across calls. The stored day is the day of month of the parsed
        // date, so "2020/03/07" gives 7. A ParseException adds nothing to either list.
        if (!TextUtils.isEmpty(d)) {
            try {
                calendar.setTime(formatter.parse(d));
                selected.add(new CalendarDate(calendar.getTime(), calendar.get(Calendar.DATE)));
                defaultValues.add(d);
            } catch (ParseException e) {
            }
        }
    }


    /**
     * 单选回调
     */
    public interface SingleCalendarListener extends CalenderListener {

        void onSelected(String dateString);
    }


    /**
     * 多选回调
     */
    public interface MultipleCalendarListener extends CalenderListener {

        void onSelected(List<String> dateString);
    }

    /**
     * 区间选择回调
     */
    public interface SectionCalendarListener extends CalenderListener {
        void onSelected(String start, String end);
    }


    public void setConfirmRequired(boolean confirmRequired) {
        this.confirmRequired = confirmRequired;
    }

    /**
     * 区间
     */
    public static class Section {
        private Date min;
        private Date max;

        public Section() {

        }

        /**
         * A string that fails to parse, or is null, leaves that bound as it was (null on a new
         * Section), and the bound then does not limit anything.
         */
        public Section(String minString, String maxString) {
            setMin(minString);
            setMax(maxString);
        }

        public Section(Date minDate, Date maxDate) {
            setMin(minDate);
            setMax(maxDate);
        }


        public Date getMin() {
            return min;
        }

        public void setMin(Date min) {
            this.min = min;
        }

        /**
         * Any Throwable from parsing is swallowed, so a bad string keeps the previous min rather
         * than clearing it.
         */
        public void setMin(String minString) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            try {
                this.min = sdf.parse(minString);
            } catch (Throwable e) {
            }
        }


        public Date getMax() {
            return max;
        }

        public void setMax(Date max) {
            this.max = max;
        }

        public void setMax(String maxString) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            try {
                setMax(sdf.parse(maxString));
            } catch (Throwable e) {
            }
        }

        /**
         * Formats each bound with DATE_FORMAT and compares it as a string with
         * current.getDateString(), so both bounds are inclusive. A null date, or a CalendarDate
         * with a null date, gives false. With no bounds set, every other date gives true.
         */
        public boolean contains(CalendarDate current) {
            boolean b = false;
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            if (current != null && current.getDate() != null) {
                if (min != null) {
                    String temp = sdf.format(min);
                    if (temp.compareTo(current.getDateString()) > 0) {
                        return false;
                    }
                    b = true;
                } else {
                    b = true;
                }
                if (max != null) {
                    String temp2 = sdf.format(max);
                    // b is already true at this point, so this bound can only reject a date and
                    // never admit one.
                    if (temp2.compareTo(current.getDateString()) < 0) {
                        return false;
                    }
                    b &= true;
                }
            }
            return b;
        }
    }

    /**
     * 回调接口
     */
    public interface CalenderListener {
    }

    /**
     * 排除星期**
     */
    public static class WeekExcluder implements Excluder {


        /**
         * 1-7 对应周一到周日的数字
         */
        private final int[] weekdays;

        /**
         * One Calendar per excluder, changed on every exclude call, so an instance should not be
         * shared across threads.
         */
        private Calendar calendar = Calendar.getInstance();

        /**
         * 构造函数
         *
         * @param weekdays 1-7，对应周一到周日的数字
         */
        public WeekExcluder(int... weekdays) {
            this.weekdays = weekdays;
        }

        @Override
        public boolean exclude(Date date) {
            // An empty or null weekday list excludes nothing, even a null date.
            if (weekdays == null || weekdays.length == 0) {
                return false;
            }

            if (date != null) {
                calendar.setTime(date);

                // 修正日历类中的周日是一周第一天问题，1为周一，7为周日
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Calendar numbers the days Sunday = 1 to Saturday = 7. Subtracting one and
                // mapping 0 to 7 gives Monday = 1 to Sunday = 7, so Saturday, which is 7, becomes
                // 6.
                dayOfWeek--;
                if (dayOfWeek == 0) {
                    dayOfWeek = 7;
                }

                for (int dw : weekdays) {
                    if (dw == dayOfWeek) {
                        return true;
                    }
                }
                return false;
            }
            // A null date counts as excluded when weekdays are configured.
            return true;
        }
    }

    /**
     * The interface Excluder.
     */
    public interface Excluder {

        /**
         * 判断日期是否需要排除
         *
         * @param date The date to check.
         * @return true - 表示排除，false - 表示不排除
         */
        boolean exclude(Date date);
    }


    /**
     * 排除日期
     */
    public static class DateExcluder implements Excluder {

        /**
         * Days are keyed as "yyyyMMdd" strings, so two Dates on the same day match whatever their
         * time of day.
         */
        private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

        private Set<String> dates;

        public DateExcluder(Date... dates) {
            this.dates = Collections.synchronizedSet(new HashSet<String>());

            // Null entries are skipped; with no dates at all, only a null query is excluded.
            if (dates != null && dates.length != 0) {
                for (Date d : dates) {
                    if (d != null) {
                        this.dates.add(formatter.format(d));
                    }
                }
            }
        }

        @Override
        public boolean exclude(Date date) {
            // A null date is always treated as excluded.
            if (date == null) {
                return true;
            }
            return dates.contains(formatter.format(date));
        }
    }

    public void setLocateDate(Date locateDate) {
        this.locateDate = locateDate;
    }
}
