package com.huawei.hms.scankit.decoder;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Corrects a block of codewords in place with Reed-Solomon; hands on to zxing's decoder.
 */
public final class ReedSolomonDecoder {
    /**
     * Named in full because this class has the same simple name.
     */
    private final com.google.zxing.common.reedsolomon.ReedSolomonDecoder decoder;

    public ReedSolomonDecoder(GenericGF field) {
        this.decoder = new com.google.zxing.common.reedsolomon.ReedSolomonDecoder(field);
    }

    /**
     * @param received the block's codewords, data first; corrected in place
     * @param twoS the number of error-correction codewords at the end of the block
     */
    public void decode(int[] received, int twoS) throws NotFoundException {
        try {
            decoder.decode(received, twoS);
        } catch (ReedSolomonException e) {
            // The zxing exception becomes a NotFoundException with its message, so callers handle
            // one exception type.
            throw NotFoundException.withMessage(e.getMessage());
        }
    }
}
