package cn.galtatix.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import cn.galtatix.contrarywind.adapter.WheelAdapter;
import cn.galtatix.contrarywind.view.WheelView;
import cn.galtatix.pickerview.listener.CustomListener;
import cn.galtatix.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker: year, month and day wheels in a dialog at the bottom of the screen. The
 * {@link CustomListener} gets the picker's root view to add and bind its own buttons;
 * {@link #returnData()} hands the chosen date to the {@link OnTimeSelectListener}.
 */
public class TimePickerView {
    /**
     * Year wheel index i shows START_YEAR + i; both ends are included, 201 years in all.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final LinearLayout rootView;
    private final WheelView yearView;
    private final WheelView monthView;
    private final WheelView dayView;
    private final OnTimeSelectListener timeSelectListener;
    private View clickedView;

    public TimePickerView(Context context, OnTimeSelectListener timeSelectListener, CustomListener customListener) {
        this.timeSelectListener = timeSelectListener;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearView = addWheel(context, wheels, new RangeAdapter(START_YEAR, END_YEAR), "年");
        monthView = addWheel(context, wheels, new RangeAdapter(1, 12), "月");
        dayView = addWheel(context, wheels, new RangeAdapter(1, 31), "日");
        rootView.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (customListener != null) {
            // Runs before the dialog is built, so views added to the root become part of its
            // content.
            customListener.customLayout(rootView);
        }
        // The wheels start on the current date.
        setDate(Calendar.getInstance());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static WheelView addWheel(Context context, LinearLayout parent, WheelAdapter adapter, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(adapter);
        wheel.setLabel(label);
        // Zero width with weight 1 splits the row equally among the three wheels.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public View getRootView() {
        return rootView;
    }

    public void setDate(Calendar date) {
        // Wheel indexes are 0-based. Calendar months are too, so the month passes as is, while
        // days start at 1, hence the -1.
        yearView.setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        monthView.setCurrentItem(date.get(Calendar.MONTH));
        dayView.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * The date the wheels show; a day past the month's end falls on its last day.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and other fields, so the date comes out at midnight.
        calendar.clear();
        calendar.set(Calendar.YEAR, START_YEAR + yearView.getCurrentItem());
        calendar.set(Calendar.MONTH, monthView.getCurrentItem());
        int day = dayView.getCurrentItem() + 1;
        // Year and month are set first so the maximum is that month's; day 31 in a 30-day month
        // becomes 30, day 30 in a 29-day February becomes 29.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    public void show(View v) {
        // Kept so returnData can hand it back to the listener.
        clickedView = v;
        dialog.show();
    }

    public void show() {
        show(null);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Does not dismiss the dialog; the caller's own buttons have to do that.
     */
    public void returnData() {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getDate(), clickedView);
        }
    }

    private static class RangeAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        RangeAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            // Both ends included: 1 to 12 gives 12 items, 1900 to 2100 gives 201.
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }
    }
}
