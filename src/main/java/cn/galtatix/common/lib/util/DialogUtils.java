package cn.galtatix.common.lib.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.tfd.sdk.NativeRegistry;

public class DialogUtils {

    public static native void a(Context context, Dialog dialog);

    /**
     * Overload that also takes a width and a height.
     */
    public static native void a(Context context, Dialog dialog, int width,
            int height);

    public static native void a(View view);

    public static native void b(View view);
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(41);
    }
}
