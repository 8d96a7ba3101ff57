package cn.galtatix.lib_open.ctid;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Runnable that starts the owning activation flow when posted.
 */
class StartTask implements Runnable {
    final CtidActivator __owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(138);
    }

    StartTask(CtidActivator owner) {
        this.__owner = owner;
    }

    @Override
    native public void run();
}
