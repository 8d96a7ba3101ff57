package cn.galtatix.identify;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * Holds a native transform over a byte array with an int argument.
 */
public class AntiDisturb {

    static {
        // Both static blocks run in order on first use, so this library loads before AntiDisturb.
        System.loadLibrary("jade2_LrCMUL7Yu");
        LrCMUL7Yu.interfaceV(0);
    }

    static {
        System.loadLibrary("AntiDisturb");
    }
    public native byte[] AntiDisturbance(byte[] b, int f);
}
