package cn.galtatix.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date chosen in a {@link cn.galtatix.pickerview.view.TimePickerView}.
 */
public interface OnTimeSelectListener {
    /**
     * v is the view passed to show, or null when shown without one.
     */
    void onTimeSelect(Date date, View v);
}
