package cn.galtatix.common.lib.util;

import android.content.Context;

import com.tfd.sdk.NativeRegistry;

import java.lang.ref.WeakReference;

public class ReflectUtils {

    /**
     * All helpers are native; their null handling is not visible here.
     */
    public static native Class a(String className);

    public static native <T> T a(Object obj);

    public static native <T> T b(T t);

    public static native int a(Context context, float dpValue);

    public static native <T> WeakReference<T> c(T t);
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(31);
    }
}
