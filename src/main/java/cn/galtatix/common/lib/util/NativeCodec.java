package cn.galtatix.common.lib.util;

import com.tfd.sdk.NativeRegistry;

/**
 * Every method is native; results come only from the loaded library.
 */
public class NativeCodec {

    public static native String a();

    public static native byte[] a(int mod);

    public static native String b();

    public static native byte[] b(int mod);

    public static native String c();
    static {
        // Registration must happen before any call to a or b.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(2);
    }
}
