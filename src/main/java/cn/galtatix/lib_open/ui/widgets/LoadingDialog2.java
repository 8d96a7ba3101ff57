package cn.galtatix.lib_open.ui.widgets;

import android.app.Activity;
import android.app.Dialog;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Instances can only be obtained through the static factory, because the constructor is private.
 */
public class LoadingDialog2 {
    private Dialog dialog;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(387);
    }

    /**
     * Private so that every instance comes from the factory and has its dialog set up.
     */
    private LoadingDialog2() {
    }

    public static native LoadingDialog2 a(Activity activity);

    public native void a();

    public native void b();

}
