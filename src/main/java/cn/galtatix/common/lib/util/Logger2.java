package cn.galtatix.common.lib.util;

import com.tfd.sdk.NativeRegistry;

public class Logger2 {
    /**
     * Starts false once the static block has run.
     */
    public static boolean enabled;

    public static native void a(String tag, String msg);

    public static native void b(String tag, String msg);
    static {
        // The native a and b need this registration first.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(24);
        enabled = false;
    }
}
