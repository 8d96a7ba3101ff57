package cn.galtatix.lib_open.ui.lib_authcode;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Runnable for posting; it keeps the keyboard alive until it runs or is removed.
 */
class DelayedShowRunnable implements Runnable{
    final NumberKeyboard keyboard;

    DelayedShowRunnable(NumberKeyboard keyboard){
        this.keyboard = keyboard;
    }

    @Override
    public native void run();

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(294);
    }
}
