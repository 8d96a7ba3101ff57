/*
 * Confirm button of the start date picker: it calls returnData, then dismisses, like the end
 * picker's confirm.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;


class SubmitClickListener implements View.OnClickListener {

    final CustomLayoutListener owner;


    SubmitClickListener(CustomLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.startPicker.returnData();
        owner.owner.startPicker.dismiss();
    }
}
