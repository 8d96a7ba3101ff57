package cn.galtatix.lib_open.ctid;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Runnable that retries the owning activation flow when posted.
 */
class RetryTask implements Runnable {
    final CtidActivator __owner;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(140);
    }

    RetryTask(CtidActivator owner) {
        this.__owner = owner;
    }

    @Override
    native public void run();
}
