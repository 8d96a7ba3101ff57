package com.huawei.hms.scankit.decoder;

/**
 * Keys of the hints a reader is given.
 */
public enum DecodeHintType {
    /** A Collection of BarcodeFormat2 the caller is looking for. */
    POSSIBLE_FORMATS,
    /** A ResultPointCallback told of each point a detector finds. */
    NEED_RESULT_POINT_CALLBACK
}
