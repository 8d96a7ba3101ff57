package com.huawei.hms.scankit.decoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUPCEANReader extends OneDReader {
    private final UPCEANReader[] readers;

    public MultiFormatUPCEANReader(Map<DecodeHintType, ?> hints) {
        Collection<BarcodeFormat2> possibleFormats =
            hints == null ? null : (Collection<BarcodeFormat2>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<UPCEANReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // EAN-13 and UPC-A are mutually exclusive here, because the EAN-13 reader also reads
            // UPC-A codes.
            if (possibleFormats.contains(BarcodeFormat2.EAN_13)) {
                readers.add(new EAN13Reader());
            } else if (possibleFormats.contains(BarcodeFormat2.UPC_A)) {
                readers.add(new UPCAReader());
            }
            if (possibleFormats.contains(BarcodeFormat2.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat2.UPC_E)) {
                readers.add(new UPCEReader());
            }
        }
        // If there are no hints or no matching formats, this falls back to EAN-13, EAN-8 and
        // UPC-E.
        if (readers.isEmpty()) {
            readers.add(new EAN13Reader());
            readers.add(new Ean8Reader());
            readers.add(new UPCEReader());
        }
        this.readers = readers.toArray(new UPCEANReader[readers.size()]);
    }

    @Override
    public Result decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Each start guard is tried with every reader in order; the first success is returned.
        int[][] startGuardPatterns = UPCEANReader.findStartGuardPatterns(row);
        int size = startGuardPatterns.length;
        for (int x = 0; x < size; x++) {
            int[] startGuardPattern = startGuardPatterns[x];
            for (UPCEANReader reader : readers) {
                try {
                    Result result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
                    // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
                    // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
                    // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
                    // Individually these are correct and their readers will both read such a code
                    // and correctly call it EAN-13, or UPC-A, respectively.
                    //
                    // In this case, if we've been looking for both types, we'd like to call it
                    // a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
                    // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
                    // result if appropriate.
                    //
                    // But, don't return UPC-A if UPC-A was not a requested format!
                    boolean ean13MayBeUPCA = result.getBarcodeFormat() == BarcodeFormat2.EAN_13
                        && result.getText().charAt(0) == '0';
                    Collection<BarcodeFormat2> possibleFormats =
                        hints == null ? null : (Collection<BarcodeFormat2>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                    boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat2.UPC_A);
                    if (ean13MayBeUPCA && canReturnUPCA) {
                        Result resultUPCA =
                            new Result(result.getText().substring(1), result.getRawBytes(), result.getResultPoints(),
                                BarcodeFormat2.UPC_A);
                        return resultUPCA;
                    }
                    return result;
                } catch (NotFoundException re) {
                    // continue
                }
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }
}
