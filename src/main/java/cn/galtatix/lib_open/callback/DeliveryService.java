package cn.galtatix.lib_open.callback;

import android.content.Context;
import android.content.Intent;

import cn.galtatix.lib_open.liveness.AbstractLivenessService;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Concrete liveness service; building it runs the base constructor, which registers it in AppState
 * and prepares the liveness screen.
 */
public class DeliveryService extends AbstractLivenessService {

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(975);
    }

    public DeliveryService(Context context) {
        super(context);
    }

    @Override
    public native void a(Intent intent);

    @Override
    public native void deliver(byte[] livenessMessage);

    @Override
    public native void notify(boolean result, boolean sucess, String message);

}
