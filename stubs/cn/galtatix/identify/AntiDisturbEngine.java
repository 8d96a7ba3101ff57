package cn.galtatix.identify;

/**
 * Plain stand-in for the native anti-disturbance engine (libAntiDisturb), which cannot be had here:
 * it hands the data back unchanged, as a copy.
 */
public final class AntiDisturbEngine {
    private AntiDisturbEngine() {
    }

    public static byte[] process(byte[] data, int flag) {
        return data == null ? null : data.clone();
    }
}
