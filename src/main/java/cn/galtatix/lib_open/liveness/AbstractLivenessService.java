package cn.galtatix.lib_open.liveness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.galtatix.lib.liveness.IlivenessService;
import cn.galtatix.lib_open.ui.lib_liveness.com.sensetime.liveness.silent.SilentLivenessActivity;
import cn.galtatix.lib_open.ui.state.AppState;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Registers itself as the shared liveness service on construction, so the most recently created
 * instance replaces any earlier one in AppState.
 */
public abstract class AbstractLivenessService implements IlivenessService {

    protected Context context;

    static {
        // The library must be loaded before interfaceV runs, because every method declared native
        // here is bound from it.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(781);
    }

    public AbstractLivenessService(Context context) {
        this.context = context;
        // Published before prepare() runs, so the silent liveness screen can already reach this
        // service through AppState.
        AppState.getInstance().livenessService = this;
        SilentLivenessActivity.prepare();
    }

    public native void a();

    public abstract void a(Intent intent);

    public native void b();

    @Override
    public native void finish(Activity activity);

}
