/*
 * Click listener for each digit key; it passes the key view to onKey, which reports the key's text
 * to the input callback.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;


class KeyboardKeyClickListener implements View.OnClickListener {

    final KeyboardPopupWindow keyboard;


    KeyboardKeyClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.onKey(v);
    }
}
