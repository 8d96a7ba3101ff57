/*
 * Cancel button of the start date picker: it reaches the fragment through the layout listener and
 * dismisses the picker without returning a date.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;


class CloseClickListener implements View.OnClickListener {

    final CustomLayoutListener owner;


    CloseClickListener(CustomLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.startPicker.dismiss();
    }
}
