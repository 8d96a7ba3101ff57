package cn.galtatix.common.lib.util;

import android.content.Context;

import com.tfd.sdk.NativeRegistry;

public class ToastUtils2 {

    /**
     * Native; the library must be loaded first.
     */
    public static native void a(final Context context, final CharSequence text);
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(40);
    }
}
