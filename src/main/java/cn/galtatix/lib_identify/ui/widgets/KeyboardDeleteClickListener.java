/*
 * Click listener that passes the clicked view to the keyboard's onDelete, which calls the listener
 * stored by setClickListener, if any.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;


class KeyboardDeleteClickListener implements View.OnClickListener {

    final KeyboardPopupWindow keyboard;


    KeyboardDeleteClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.onDelete(v);
    }
}
