package cn.galtatix.lib_open.ui.widgets.keyboard;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Posted on the keyboard's handler, so it always runs on the main thread.
 */
class HideKeyboardTask implements Runnable {
    final NumericKeyboard manager;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(500);
    }

    HideKeyboardTask(NumericKeyboard manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
