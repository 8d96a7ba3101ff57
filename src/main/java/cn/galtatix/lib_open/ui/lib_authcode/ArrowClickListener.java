/*
 * Collapse-arrow handler: runs the keyboard's arrow listener when set, then dismisses, so that
 * listener still sees the keyboard showing.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.view.View;


class ArrowClickListener implements View.OnClickListener {
    final NumberKeyboard keyboard;
    ArrowClickListener(NumberKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = NumberKeyboard.getArrowClickListener(keyboard);
        if (listener != null) {
            listener.onClick(v);
        }
        keyboard.dismiss();
    }

}
