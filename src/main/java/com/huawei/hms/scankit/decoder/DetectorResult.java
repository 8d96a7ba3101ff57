package com.huawei.hms.scankit.decoder;

/**
 * What the QR detector found: the sampled modules, the finder pattern centres in the image
 * (bottom-left, top-left, top-right), the same centres as the fitted grid places them, and the
 * symbol's size in modules.
 */
public final class DetectorResult {
    private final BitMatrix2 bits;
    private final ResultPoint[] points;
    private final ResultPoint[] correctedPoints;
    private final int dimension;

    public DetectorResult(BitMatrix2 bits, ResultPoint[] points, ResultPoint[] correctedPoints, int dimension) {
        this.bits = bits;
        // Both arrays are kept without copying. The Detector passes a clone as correctedPoints, so
        // the two can be changed apart.
        this.points = points;
        this.correctedPoints = correctedPoints;
        this.dimension = dimension;
    }

    public BitMatrix2 getBits() {
        return bits;
    }

    public ResultPoint[] getPoints() {
        return points;
    }

    public ResultPoint[] getCorrectedPoints() {
        return correctedPoints;
    }

    public int getDimension() {
        return dimension;
    }
}
