/*
 * A DatePickerDialog narrowed to a year or month choice: the constructor caps the date at the
 * current time and hides spinner children of the picker's inner layout by index, and onDateChanged
 * re-applies the fixed prompt title. Static helpers convert between Date, String and Calendar with
 * SimpleDateFormat.
 */
package com.symetor.hce.PBOCHCE.util;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker extends DatePickerDialog {
	private boolean isYear;

	@SuppressLint("NewApi")
	public DateTimePicker(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth,
			boolean isYear) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.isYear = isYear;
		getDatePicker().init(year, monthOfYear, dayOfMonth, null);
		getDatePicker().setMaxDate(new Date().getTime());
		if (!isYear) {
			setTitle("请选择月份");
			// Relies on the picker's first child holding the spinners as direct children; index 0
			// is hidden here, index 1 in the year branch and index 2 always, so exactly one of 0
			// and 1 stays visible.
			ViewGroup rootView = (ViewGroup) (getDatePicker().getChildAt(0));
			ViewGroup startViewGroup = (ViewGroup) (rootView.getChildAt(0));
			View childView0 = startViewGroup.getChildAt(0);
			childView0.setVisibility(View.GONE);
		} else {
			setTitle("请选择年份");
			ViewGroup rootView = (ViewGroup) (getDatePicker().getChildAt(0));
			ViewGroup startViewGroup = (ViewGroup) (rootView.getChildAt(0));
			View childView0 = startViewGroup.getChildAt(1);
			childView0.setVisibility(View.GONE);
		}
		ViewGroup rootView = (ViewGroup) (getDatePicker().getChildAt(0));
		ViewGroup startViewGroup = (ViewGroup) (rootView.getChildAt(0));
		View childView0 = startViewGroup.getChildAt(2);
		childView0.setVisibility(View.GONE);
	}

	@Override
	public void onDateChanged(DatePicker view, int year1, int month, int day) {
		super.onDateChanged(view, year1, month, day);
		// Re-applies the prompt after the base handling on every change.
		if (!isYear) {
			setTitle("请选择月份");
		} else {
			setTitle("请选择年份");
		}
	}

	public static Date strToDate(String style, String date) {
		SimpleDateFormat formatter = new SimpleDateFormat(style);
		Date date1;
		try {
			date1 = formatter.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparsable string yields the current time rather than null.
			date1 = new Date();
		}
		return date1;
	}

	public static String dateToStr(String style, Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(style);
		String ctime = formatter.format(date);
		return ctime;
	}

	public static String clanderTodatetime(Calendar locakCalendar, String formate) {
		// Output uses the fixed pattern yyyy-MM-dd.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(locakCalendar.getTime());
	}

}
