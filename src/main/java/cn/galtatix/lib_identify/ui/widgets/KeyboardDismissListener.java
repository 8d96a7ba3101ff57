/*
 * Dismiss listener that calls the keyboard's onDismissed, which resets its state to 0 and then
 * notifies any outside listener.
 */
package cn.galtatix.lib_identify.ui.widgets;

import android.widget.PopupWindow;


class KeyboardDismissListener implements PopupWindow.OnDismissListener {

    final KeyboardPopupWindow keyboard;


    KeyboardDismissListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onDismiss() {
        keyboard.onDismissed();
    }
}
