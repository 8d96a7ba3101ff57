package com.huawei.hms.scankit.decoder;

/**
 * Told of each possible result point as a detector finds it.
 */
public interface ResultPointCallback {
    /**
     * The point may be a candidate the detector later drops.
     */
    void foundPossibleResultPoint(ResultPoint point);
}
