/*
 * Reset button of the start date picker: it sets the picker to the current date and time without
 * closing it.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;
import java.util.Calendar;


class ResetClickListener implements View.OnClickListener {

    final CustomLayoutListener owner;


    ResetClickListener(CustomLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.startPicker.setDate(Calendar.getInstance());
    }
}
