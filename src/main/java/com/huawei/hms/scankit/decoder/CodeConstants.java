package com.huawei.hms.scankit.decoder;

import com.google.zxing.common.reedsolomon.GenericGF;

/**
 * Fields the decoders correct their codewords over.
 */
public final class CodeConstants {
    /** GF(256) with the QR primitive polynomial x^8 + x^4 + x^3 + x^2 + 1. */
    public static final GenericGF QR_FIELD = GenericGF.QR_CODE_FIELD_256;

    /**
     * Constants only; never instantiated.
     */
    private CodeConstants() {
    }
}
