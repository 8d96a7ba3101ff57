package com.huawei.hms.scankit.decoder;

import com.google.zxing.common.BitMatrix;

/**
 * A 2D matrix of bits, x across and y down; true is a dark module. Kept in a zxing BitMatrix so the
 * readers that hand on to zxing share the same bits.
 */
public final class BitMatrix2 {
    /**
     * Shared, not copied: toBitMatrix hands out this same object, so changes made through zxing
     * show here.
     */
    private final BitMatrix bits;

    public BitMatrix2(int dimension) {
        this(dimension, dimension);
    }

    public BitMatrix2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    BitMatrix2(BitMatrix bits) {
        this.bits = bits;
    }

    BitMatrix toBitMatrix() {
        return bits;
    }

    public boolean get(int x, int y) {
        return bits.get(x, y);
    }

    /**
     * x is the column and y the row, in zxing's order.
     */
    public void set(int x, int y) {
        bits.set(x, y);
    }

    public void flip(int x, int y) {
        bits.flip(x, y);
    }

    public void setRegion(int left, int top, int width, int height) {
        bits.setRegion(left, top, width, height);
    }

    public int getWidth() {
        return bits.getWidth();
    }

    public int getHeight() {
        return bits.getHeight();
    }
}
