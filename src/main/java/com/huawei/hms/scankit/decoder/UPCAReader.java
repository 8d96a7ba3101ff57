package com.huawei.hms.scankit.decoder;

import java.util.Map;

/**
 * Reads UPC-A: the same symbol as an EAN-13 code whose first digit is 0, given without that 0.
 */
public final class UPCAReader extends EAN13Reader {
    @Override
    public Result decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
        throws NotFoundException {
        Result result = super.decodeRow(rowNumber, row, startGuardRange, hints);
        String text = result.getText();
        if (text.charAt(0) != '0') {
            throw NotFoundException.getNotFoundInstance();
        }
        return new Result(text.substring(1), null, result.getResultPoints(), BarcodeFormat2.UPC_A);
    }

    @Override
    BarcodeFormat2 getBarcodeFormat() {
        return BarcodeFormat2.UPC_A;
    }
}
