package com.huawei.hms.scankit.decoder;

/**
 * What a reader found: the text (null when only the code's place was found), its raw bytes, the
 * points that locate it in the image, and its format.
 */
public final class Result {
    private final String text;
    private final byte[] rawBytes;
    private final int numBits;
    private ResultPoint[] resultPoints;
    private final BarcodeFormat2 format;
    private final long timestamp;

    public Result(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat2 format) {
        this(text, rawBytes, rawBytes == null ? 0 : 8 * rawBytes.length, resultPoints, format,
            System.currentTimeMillis());
    }

    public Result(String text, byte[] rawBytes, int numBits, ResultPoint[] resultPoints, BarcodeFormat2 format,
        long timestamp) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.numBits = numBits;
        this.resultPoints = resultPoints;
        this.format = format;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public ResultPoint[] getResultPoints() {
        return resultPoints;
    }

    public void setPoints(ResultPoint[] points) {
        this.resultPoints = points;
    }

    public void clearResultPoints() {
        this.resultPoints = new ResultPoint[0];
    }

    public void addResultPoints(ResultPoint[] newPoints) {
        if (newPoints == null || newPoints.length == 0) {
            return;
        }
        if (resultPoints == null || resultPoints.length == 0) {
            resultPoints = newPoints;
            return;
        }
        ResultPoint[] all = new ResultPoint[resultPoints.length + newPoints.length];
        System.arraycopy(resultPoints, 0, all, 0, resultPoints.length);
        System.arraycopy(newPoints, 0, all, resultPoints.length, newPoints.length);
        resultPoints = all;
    }

    public BarcodeFormat2 getBarcodeFormat() {
        return format;
    }

    @Override
    public String toString() {
        return text;
    }
}
