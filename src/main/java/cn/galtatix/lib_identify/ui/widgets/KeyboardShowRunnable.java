package cn.galtatix.lib_identify.ui.widgets;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Shows the keyboard when posted; run is native.
 */
class KeyboardShowRunnable implements Runnable {

    final KeyboardPopupWindow keyboard;

    static {
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(15);
    }

    KeyboardShowRunnable(KeyboardPopupWindow keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public native void run();
}
