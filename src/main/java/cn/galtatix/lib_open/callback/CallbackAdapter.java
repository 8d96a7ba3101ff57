package cn.galtatix.lib_open.callback;

import android.content.Context;
import android.os.Bundle;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Single object that implements both callback interfaces, so one instance can be passed wherever
 * either listener is expected.
 */
public class CallbackAdapter implements MessageListener, OperationListener {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(805);
    }

    @Override
    public native void a(Context context);

    public native void a(Context context, Bundle bundle);

    @Override
    public native void a(Context context, String message);

    @Override
    public native void a(Context context, String type, String content);

    @Override
    public native void b(Context context);
}
