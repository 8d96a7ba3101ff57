package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles a key click for the keyboard passed in.
 */
class KeyboardKeyClickListener implements View.OnClickListener {

    final KeyboardPopupWindow keyboard;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(10);
    }

    KeyboardKeyClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public native void onClick(View v);
}
