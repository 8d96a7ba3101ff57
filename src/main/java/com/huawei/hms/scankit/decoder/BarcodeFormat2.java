package com.huawei.hms.scankit.decoder;

/**
 * The code formats the readers of this package give.
 */
public enum BarcodeFormat2 {
    /**
     * Only these six can be given. A Collection of them is the POSSIBLE_FORMATS hint.
     */
    AZTEC, EAN_8, EAN_13, QR_CODE, UPC_A, UPC_E
}
