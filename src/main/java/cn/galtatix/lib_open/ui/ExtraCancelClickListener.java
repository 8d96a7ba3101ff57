/*
 * Cancel button of the end date picker; it dismisses the picker without returning the selected
 * date.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;


class ExtraCancelClickListener implements View.OnClickListener {

    final ExtraLayoutListener owner;


    ExtraCancelClickListener(ExtraLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.endPicker.dismiss();
    }
}
