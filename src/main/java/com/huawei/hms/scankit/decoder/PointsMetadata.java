package com.huawei.hms.scankit.decoder;

/**
 * Carried as a decoder result's "other" value when a QR symbol was read mirrored, so the reader
 * can put its points back in order.
 */
public final class PointsMetadata {
    private final boolean mirrored;

    public PointsMetadata(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /** For a mirrored symbol, swaps the bottom-left and top-right points. */
    public void applyPoints(ResultPoint[] points) {
        if (!mirrored || points == null || points.length < 3) {
            return;
        }
        // Index 0 is taken as bottom-left and 2 as top-right; index 1 stays where it is.
        ResultPoint bottomLeft = points[0];
        points[0] = points[2];
        points[2] = bottomLeft;
    }
}
