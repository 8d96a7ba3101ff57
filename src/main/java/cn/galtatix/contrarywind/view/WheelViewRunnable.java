package cn.galtatix.contrarywind.view;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Forwards run to native code, which has the wheel view passed at construction.
 */
class WheelViewRunnable implements Runnable {

    final WheelView wheelView;

    static {
        // The library must be loaded before any native method of this class is called.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(119);
    }

    WheelViewRunnable(WheelView main) {
        this.wheelView = main;
    }

    @Override
    public native void run();
}
