package cn.galtatix.lib_open.ui;

import com.tfd.sdk.LHMtKR5jA;

class DelayedTask implements Runnable {
    final IdInfoFragment target;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(348);
    }

    /**
     * Holds the fragment strongly, so a posted but still pending task keeps it reachable until the
     * task runs or is removed.
     */
    DelayedTask(IdInfoFragment idInfoFragment) {
        this.target = idInfoFragment;
    }

    @Override
    public native void run();
}
