/*
 * Writes the picked end date into the clicked field as yyyy.MM.dd and clears the long-term end
 * box, so a concrete end date and the long-term choice do not both stay set. A view that is not a
 * TextView gets no text, but the box is still cleared.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.OnTimeSelectListener;


import java.util.Date;
import android.widget.TextView;

/**
 * Date-select callback of the end date picker, kept separate from
 * StartDateSelectListener.
 */
class EndDateSelectListener implements OnTimeSelectListener {

    final IdInfoFragment owner;


    EndDateSelectListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (v instanceof TextView) {
            ((TextView) v).setText(IdInfoFragment.formatDate(date));
        }
        owner.longTermEndBox.setChecked(false);
    }
}
