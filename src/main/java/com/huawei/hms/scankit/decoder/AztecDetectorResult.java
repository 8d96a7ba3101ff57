package com.huawei.hms.scankit.decoder;

/**
 * A located Aztec symbol: its sampled modules and the points that locate it in the image.
 */
final class AztecDetectorResult {
    private final com.google.zxing.aztec.AztecDetectorResult result;
    private final ResultPoint[] points;

    AztecDetectorResult(com.google.zxing.aztec.AztecDetectorResult result) {
        this.result = result;
        com.google.zxing.ResultPoint[] found = result.getPoints();
        // Each point is copied once into this package's ResultPoint. A later change to zxing's
        // points is not seen here.
        this.points = new ResultPoint[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = new ResultPoint(found[i].getX(), found[i].getY());
        }
    }

    com.google.zxing.aztec.AztecDetectorResult toDetectorResult() {
        return result;
    }

    /**
     * The array itself is returned, not a copy.
     */
    ResultPoint[] getPoints() {
        return points;
    }
}
