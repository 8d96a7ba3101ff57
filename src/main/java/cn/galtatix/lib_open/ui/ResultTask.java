package cn.galtatix.lib_open.ui;

import com.tfd.sdk.LHMtKR5jA;

class ResultTask implements Runnable {
    final AuthResultFragment owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(381);
    }

    /**
     * Strong reference, so a pending posted run keeps the fragment reachable until it executes or
     * is removed.
     */
    ResultTask(AuthResultFragment authResultFragment) {
        this.owner = authResultFragment;
    }

    @Override
    public native void run();
}
