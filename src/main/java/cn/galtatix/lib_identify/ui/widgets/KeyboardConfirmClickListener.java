package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles a confirm click for the keyboard passed in.
 */
class KeyboardConfirmClickListener implements View.OnClickListener {

    final KeyboardPopupWindow keyboard;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(12);
    }

    KeyboardConfirmClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public native void onClick(View v);
}
