package cn.galtatix.lib_open.session;

import com.tfd.sdk.NativeRegistry;

class MessageTask implements Runnable {
    final SessionRequester outer;
    final String message;

    static {
        System.loadLibrary("");
        NativeRegistry.interfaceV(135);
    }

    MessageTask(SessionRequester outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public native void run();
}
