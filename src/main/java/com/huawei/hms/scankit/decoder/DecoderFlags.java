package com.huawei.hms.scankit.decoder;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Switches and counters shared by the readers of this package for the whole process; all start
 * off (zero, empty).
 */
public final class DecoderFlags {
    /** [0]: an 805 x 805 image was seen; [1]: a code filled most of a square image. */
    public static final boolean[] specialSizeFlags = new boolean[2];
    /** Image sizes whose divisors mark a code that fills the image (see QRCodeReader). */
    public static final Deque<Integer> sizeDivisors = new ArrayDeque<>();
    /**
     * Static and unsynchronized, like every field here. All readers and threads of the process
     * share one value, and it stays until changed.
     */
    public static int decodeCount;
    /** Dimension, in modules, of the last QR symbol detected. */
    public static int dimension;
    public static boolean multiDecode;
    public static boolean strictMode;
    public static boolean alternateSampling;
    public static boolean transformInverse;
    public static boolean invertSampling;
    public static boolean preferScanlines;
    public static boolean tolerantMode;
    public static boolean denseScan;

    /**
     * Not instantiable; only the static fields are used.
     */
    private DecoderFlags() {
    }
}
