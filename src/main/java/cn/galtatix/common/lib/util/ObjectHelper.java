package cn.galtatix.common.lib.util;

import com.tfd.sdk.NativeRegistry;

/**
 * Object util
 *
 */
public class ObjectHelper {
    /**
     * Empty marker interface.
     */
    public interface Marker {

    }


    public static native void a(final Object object);


    public static native void a(final Object obj, final String tag);
    static {
        // Load and registration happen before any native call.
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(29);
    }
}
