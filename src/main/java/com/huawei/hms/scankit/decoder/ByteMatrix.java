package com.huawei.hms.scankit.decoder;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Grey levels of an image, one byte a pixel (the Y plane of a camera frame), of which a
 * width x height window at left, top is seen; zxing's planar source does the reading.
 */
public final class ByteMatrix extends LuminanceSource {
    private final PlanarYUVLuminanceSource source;

    public ByteMatrix(byte[] pixels, int dataWidth, int dataHeight, int left, int top, int width, int height,
        boolean reverseHorizontal) {
        // The superclass keeps only the window's size; the pixels are read through the planar
        // source.
        super(width, height);
        // dataWidth x dataHeight is the whole frame. zxing's source rejects a window that does not
        // lie inside it.
        this.source = new PlanarYUVLuminanceSource(pixels, dataWidth, dataHeight, left, top, width, height,
            reverseHorizontal);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // A crop comes back as zxing's planar source, not as a ByteMatrix.
        return source.crop(left, top, width, height);
    }
}
