/*
 * Click listener that hands the clicked view to the keyboard's onConfirm, which runs any confirm
 * listener and then dismisses.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;


class KeyboardConfirmClickListener implements View.OnClickListener {

    final KeyboardPopupWindow keyboard;


    KeyboardConfirmClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.onConfirm(v);
    }
}
