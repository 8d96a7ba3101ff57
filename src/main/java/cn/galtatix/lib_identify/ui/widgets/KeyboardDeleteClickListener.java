package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles a delete click for the keyboard passed in.
 */
class KeyboardDeleteClickListener implements View.OnClickListener {

    final KeyboardPopupWindow keyboard;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(11);
    }

    KeyboardDeleteClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public native void onClick(View v);
}
