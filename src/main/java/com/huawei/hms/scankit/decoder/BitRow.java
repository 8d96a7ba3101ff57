package com.huawei.hms.scankit.decoder;

import com.google.zxing.common.BitArray;

/**
 * A row of bits, as read across a 1D barcode or written by the encoder; true is a dark module.
 */
public final class BitRow {
    private final BitArray bits;

    /**
     * Starts empty; appendBits grows it.
     */
    public BitRow() {
        this(new BitArray());
    }

    /**
     * Wraps the given array without copying it.
     */
    BitRow(BitArray bits) {
        this.bits = bits;
    }

    BitArray toBitArray() {
        return bits;
    }

    public int getSize() {
        return bits.getSize();
    }

    public boolean get(int i) {
        return bits.get(i);
    }

    public int getNextSet(int from) {
        return bits.getNextSet(from);
    }

    public int getNextUnset(int from) {
        return bits.getNextUnset(from);
    }

    /**
     * The low numBits of value are appended, highest first.
     */
    public void appendBits(int value, int numBits) {
        bits.appendBits(value, numBits);
    }

    /**
     * Whether every bit from start (inclusive) to end (exclusive) has the given value; with
     * clampEnd an end past the row is cut back to the row's size instead of failing.
     */
    public boolean isRange(int start, int end, boolean value, boolean clampEnd) {
        // Only end is clamped. An empty range counts as all of value, and a start past end makes
        // zxing throw.
        if (clampEnd && end > getSize()) {
            end = getSize();
        }
        return bits.isRange(start, end, value);
    }
}
