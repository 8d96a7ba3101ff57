package cn.galtatix.common.lib.util;

import android.annotation.TargetApi;
import android.view.Window;

import com.tfd.sdk.NativeRegistry;

public class StatusBarHelper {

    /**
     * Single cached instance; the constructor is private so only this class can create it.
     */
    private static StatusBarHelper instance;
    private StatusBarHelper() {}

    public static native StatusBarHelper a();

    /**
     * Marked for API 23 and higher.
     */
    @TargetApi(23)
    public native void a(Window window, boolean dark);

    private static native void b();
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(26);
    }
}
