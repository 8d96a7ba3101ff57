package com.symetor.fintech.app.commons.ga.ui.widget.dialog.iosstyle;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * iOS-style bottom date picker: year, month and day wheels between optional lower and upper bounds.
 * The select* values of the Builder are zero-based (year - 1, month - 1, day - 1, as the callers
 * pass them); the min and max values are the plain year, month (1-12) and day. A min month/day set
 * without a min year applies to the current year. "确定" hands {year, month, day} (month and day
 * from 1) to the listener.
 */
public class DatePickerDialog extends Dialog {
    private final Params params;
    /**
     * Makes sure the listener hears onCancel at most once per showing, and never after a confirm.
     */
    private boolean answered;

    private DatePickerDialog(Context context, Params params) {
        super(context);
        this.params = params;
    }

    /** The date now on the wheels: {year, month (1-12), day}. */
    public int[] getSelectDateValues() {
        // The wheels hold the plain values, so no offset is needed here.
        return new int[]{params.yearPicker.getValue(), params.monthPicker.getValue(), params.dayPicker.getValue()};
    }

    private void onConfirm() {
        answered = true;
        int[] dates = getSelectDateValues();
        // The values are read before the dialog is dismissed.
        dismiss();
        if (params.listener != null) {
            params.listener.onDateSelected(dates);
        }
    }

    private void onCancelled() {
        if (!answered) {
            answered = true;
            if (params.listener != null) {
                params.listener.onCancel();
            }
        }
    }

    @Override
    public void show() {
        // Reset on every show, so a dialog shown again can report again.
        answered = false;
        super.show();
    }

    /** Narrows the month and day wheels to the bounds for the year and month now chosen. */
    private void updateRanges() {
        Params p = params;
        int year = p.yearPicker.getValue();
        // The month bounds apply only in the boundary years; every other year allows 1-12.
        int minMonth = year == p.minYear ? p.minMonth : 1;
        int maxMonth = year == p.maxYear ? p.maxMonth : 12;
        // Keeps the range from inverting when the min and max fall in the same year with a min
        // month after the max month.
        if (minMonth > maxMonth) {
            minMonth = maxMonth;
        }
        setRange(p.monthPicker, minMonth, maxMonth);

        int month = p.monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields. Setting day 1 avoids a rollover, e.g. a current
        // day of 31 would push February into March. February 2024 then gives 29 days.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day bounds apply only in the boundary year and month. The max day is capped at the
        // month's length, e.g. max 31 in April gives 30.
        int minDay = (year == p.minYear && month == p.minMonth) ? p.minDay : 1;
        int maxDay = (year == p.maxYear && month == p.maxMonth) ? Math.min(p.maxDay, daysInMonth) : daysInMonth;
        minDay = Math.min(minDay, daysInMonth);
        if (minDay > maxDay) {
            minDay = maxDay;
        }
        setRange(p.dayPicker, minDay, maxDay);
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        // The old value is kept, clamped to the new range, e.g. day 31 becomes 28 when February
        // 2023 is chosen.
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private static final class Params {
        /**
         * -1 means not set; the matching field of today is used instead.
         */
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        /**
         * Null means not set; create() fills it in.
         */
        private Integer minYear;
        private int minMonth = 1;
        private int minDay = 1;
        private Integer maxYear;
        private int maxMonth = 12;
        private int maxDay = 31;
        /**
         * Set by setMinMonth or setMinDay. It decides the default min year.
         */
        private boolean minDateSet;
        private OnDateSelectedListener listener;
        private NumberPicker yearPicker;
        private NumberPicker monthPicker;
        private NumberPicker dayPicker;
    }

    public static class Builder {
        private final Context context;
        private final Params params = new Params();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSelectYear(int selectYear) {
            params.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            params.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            params.selectDay = selectDay;
            return this;
        }

        public Builder setMinYear(int minYear) {
            params.minYear = minYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            params.minMonth = minMonth;
            params.minDateSet = true;
            return this;
        }

        public Builder setMinDay(int minDay) {
            params.minDay = minDay;
            params.minDateSet = true;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            params.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            params.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            params.maxDay = maxDay;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
            params.listener = onDateSelectedListener;
            return this;
        }

        public DatePickerDialog create() {
            final Params p = params;
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            if (p.minYear == null) {
                // Without a min year, the current year is used if a min month or day was given;
                // otherwise the range starts 100 years back. In 2024 the default range is 1924 to
                // 2124.
                p.minYear = p.minDateSet ? thisYear : thisYear - 100;
            }
            if (p.maxYear == null) {
                // The default max is 100 years ahead, but never below the min year.
                p.maxYear = Math.max(p.minYear, thisYear + 100);
            }
            if (p.maxYear < p.minYear) {
                p.maxYear = p.minYear;
            }

            final DatePickerDialog dialog = new DatePickerDialog(context, p);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.addView(DataPickerDialog.PickerViews.buttonBar(context, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onCancelled();
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onConfirm();
                }
            }));

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            p.yearPicker = wheel(context, wheels);
            p.monthPicker = wheel(context, wheels);
            p.dayPicker = wheel(context, wheels);
            root.addView(wheels);

            // The select values are zero-based, so one is added, e.g. setSelectMonth(2) selects
            // March.
            int year = p.selectYear >= 0 ? p.selectYear + 1 : thisYear;
            int month = p.selectMonth >= 0 ? p.selectMonth + 1 : now.get(Calendar.MONTH) + 1;
            int day = p.selectDay >= 0 ? p.selectDay + 1 : now.get(Calendar.DAY_OF_MONTH);
            p.yearPicker.setMinValue(p.minYear);
            p.yearPicker.setMaxValue(p.maxYear);
            // The year is clamped to the bounds. Month and day are first clamped to 1-12 and 1-31;
            // updateRanges narrows them afterwards.
            p.yearPicker.setValue(Math.max(p.minYear, Math.min(p.maxYear, year)));
            p.monthPicker.setMinValue(1);
            p.monthPicker.setMaxValue(12);
            p.monthPicker.setValue(Math.max(1, Math.min(12, month)));
            p.dayPicker.setMinValue(1);
            p.dayPicker.setMaxValue(31);
            p.dayPicker.setValue(Math.max(1, Math.min(31, day)));
            // Run once so the first view already obeys the bounds and the length of the month.
            dialog.updateRanges();

            NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    dialog.updateRanges();
                }
            };
            // The day wheel gets no listener, since a day change affects no other range.
            p.yearPicker.setOnValueChangedListener(change);
            p.monthPicker.setOnValueChangedListener(change);

            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(android.content.DialogInterface d) {
                    dialog.onCancelled();
                }
            });
            DataPickerDialog.PickerViews.toBottom(dialog);
            return dialog;
        }

        private static NumberPicker wheel(Context context, LinearLayout parent) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // No wrapping, so scrolling past a bound does not jump to the other end.
            picker.setWrapSelectorWheel(false);
            parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return picker;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }
}
