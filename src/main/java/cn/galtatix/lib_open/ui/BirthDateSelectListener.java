package cn.galtatix.lib_open.ui;

import android.view.View;

import cn.galtatix.pickerview.listener.OnTimeSelectListener;


import java.util.Date;
import android.widget.TextView;

/**
 * A second date-select callback with its own interfaceV argument, kept separate from
 * DateSelectListener.
 */
class BirthDateSelectListener implements OnTimeSelectListener {

    final IdInfoFragment owner;


    BirthDateSelectListener(IdInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (v instanceof TextView) {
            ((TextView) v).setText(IdInfoFragment.b(date));
        }
        owner.longTermEndBox.setChecked(false);
    }
}
