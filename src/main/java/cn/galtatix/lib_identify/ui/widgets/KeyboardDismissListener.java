package cn.galtatix.lib_identify.ui.widgets;

import android.widget.PopupWindow;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Called when the keyboard popup is dismissed.
 */
class KeyboardDismissListener implements PopupWindow.OnDismissListener {

    final KeyboardPopupWindow keyboard;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(14);
    }

    KeyboardDismissListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public native void onDismiss();
}
