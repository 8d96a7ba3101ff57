/*
 * Click listener set on the bottom view; any click there posts a hide of the keyboard.
 */
package cn.galtatix.lib_open.ui.widgets.keyboard;

import android.view.View;


class KeyboardClickListener implements View.OnClickListener {
    final NumericKeyboard manager;


    KeyboardClickListener(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.hideKeyboard();
    }
}
