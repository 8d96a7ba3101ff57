/*
 * Writes the picked start date into the clicked field as yyyy.MM.dd. Unlike the end date callback,
 * it leaves the long-term boxes alone, and a view that is not a TextView gets nothing.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.OnTimeSelectListener;


import java.util.Date;
import android.widget.TextView;

class StartDateSelectListener implements OnTimeSelectListener {

    final IdInfoFragment owner;


    StartDateSelectListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (v instanceof TextView) {
            ((TextView) v).setText(IdInfoFragment.formatDate(date));
        }
    }
}
