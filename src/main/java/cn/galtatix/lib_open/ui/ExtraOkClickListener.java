/*
 * Confirm button of the end date picker: it calls returnData and then dismisses the picker, in the
 * same order as the start picker's confirm.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;


class ExtraOkClickListener implements View.OnClickListener {

    final ExtraLayoutListener owner;


    ExtraOkClickListener(ExtraLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.endPicker.returnData();
        owner.owner.endPicker.dismiss();
    }
}
