package cn.galtatix.lib_open.ui.status;

import android.app.Activity;
import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Status content whose view and text are built in native code; the provider supplies the displayed
 * values.
 */
public class StatusLayout extends StatusBase {

    private StatusInfo provider;

    static {
        // The library must load before interfaceV registers the natives for this class.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(1072);
    }

    /**
     * The provider is stored as given and read only by the native methods.
     */
    public StatusLayout(StatusInfo provider) {
        this.provider = provider;
    }

    @Override
    public native View a(Activity activity);

    @Override
    public native void a(CharSequence text);

}
