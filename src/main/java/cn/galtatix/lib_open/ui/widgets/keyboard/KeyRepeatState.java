package cn.galtatix.lib_open.ui.widgets.keyboard;

import com.tfd.sdk.LHMtKR5jA;

/**
 * All counts and the timestamp start at zero until they are set.
 */
public class KeyRepeatState {
    private int repeatCount = 0;
    private int maxRepeat = 0;
    private long timestamp = 0L;

    static {
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(520);
    }

    public native int a();

    public native void a(int value);

    public native int b();

    public native void b(int value);

    public native void c();
}
