package com.symetor.framework.ui.component.calendar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日历中的一格：日期（占位格为null）、日数day、按CcbCalendar.DATE_FORMAT格式化的文本，以及可点/选中状态。
 */
public class CalendarDate {

    /** 当月的第几天，占位格为0 */
    public int day;
    /** 按yyyy/MM/dd格式化的日期，占位格为空串 */
    public String formatted = "";

    private Date date;
    private boolean clickable = false;
    private boolean selected = false;

    /** 月初前的占位格 */
    public CalendarDate() {
    }

    public CalendarDate(Date date, int day) {
        this.date = date;
        this.day = day;
        this.formatted = new SimpleDateFormat(CcbCalendar.DATE_FORMAT).format(date);
        this.clickable = true;
    }

    public Date getDate() {
        return date;
    }

    public String getDateString() {
        return formatted;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return formatted;
    }
}
