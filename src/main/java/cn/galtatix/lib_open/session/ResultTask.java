package cn.galtatix.lib_open.session;

import com.tfd.sdk.NativeRegistry;

class ResultTask implements Runnable {
    final SessionRequester outer;

    static {
        System.loadLibrary("");
        NativeRegistry.interfaceV(130);
    }

    ResultTask(SessionRequester outer) {
        this.outer = outer;
    }

    @Override
    public native void run();
}
