/*
 * Popup dismiss hook: resets the keyboard's selected index to 0, then forwards to any listener
 * stored through NumberKeyboard.setOnDismissListener.
 */
package cn.galtatix.lib_open.ui.lib_authcode;

import android.widget.PopupWindow;


class DismissListener implements PopupWindow.OnDismissListener {
    final NumberKeyboard keyboard;

    DismissListener(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public void onDismiss() {
        keyboard.setSelected(0);
        PopupWindow.OnDismissListener listener = NumberKeyboard.getDismissListener(keyboard);
        if (listener != null) {
            listener.onDismiss();
        }
    }

}
