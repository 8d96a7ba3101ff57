package cn.galtatix.lib_identify.ui.widgets;

import android.view.View;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Handles a key long click for the keyboard passed in; the return value says whether it was
 * consumed.
 */
class KeyboardKeyLongClickListener implements View.OnLongClickListener {

    final KeyboardPopupWindow keyboard;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(13);
    }

    KeyboardKeyLongClickListener(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public native boolean onLongClick(View v);
}
