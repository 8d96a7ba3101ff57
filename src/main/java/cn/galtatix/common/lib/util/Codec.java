package cn.galtatix.common.lib.util;

import com.tfd.sdk.NativeRegistry;

public class Codec {

    /**
     * Native methods, available only once the static block has run.
     */
    public static native String a(byte[] data);

    public static native byte[] a(String ets);

    public static native String b(String text);
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(37);
    }
}
