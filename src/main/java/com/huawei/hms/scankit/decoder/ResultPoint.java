package com.huawei.hms.scankit.decoder;

/**
 * A point of interest in an image (a finder pattern centre, a corner); zxing's point, whose
 * ordering and distance helpers the detectors use.
 */
public class ResultPoint extends com.google.zxing.ResultPoint {
    public ResultPoint(float x, float y) {
        // Adds nothing to zxing's point beyond a type of this package.
        super(x, y);
    }
}
