package cn.galtatix.common.lib.util;

import android.content.Context;

import com.tfd.sdk.NativeRegistry;

public class ScreenConfig {

    /**
     * All values stay at their defaults until a fills them; mode starts at 1.
     */
    public static int widthPx;
    public static int heightPx;
    public static int navBarHeight;
    public static float scaleX;
    public static float scaleY;
    public static int mode;

    public static native void a(final Context context);
    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        NativeRegistry.interfaceV(36);
        mode = 1;
    }
}
