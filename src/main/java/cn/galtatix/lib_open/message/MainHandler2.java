package cn.galtatix.lib_open.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Handler that forwards its main-looper messages to the registry it was built with.
 */
class MainHandler2 extends Handler {
    final ReceiverRegistry registry;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(148);
    }

    MainHandler2(ReceiverRegistry registry, Looper looper) {
        super(looper);
        this.registry = registry;
    }

    @Override
    public native void handleMessage(Message msg);
}
