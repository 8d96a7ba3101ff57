package com.huawei.hms.scankit.decoder;

/**
 * Decodes the thirteen-digit EAN-13 middle section: the first digit is not drawn but told by the
 * L/G parity of the next six; then the middle guard and six more digits.
 */
public class EAN13Reader extends UPCEANReader {
    /** The L (0) / G (1) parities of digits 2-7, bit 5 first, for each first digit 0-9. */
    static final int[] FIRST_DIGIT_ENCODINGS = {
        0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
    };

    /**
     * Reused by every call, so one reader must not decode two rows at once.
     */
    private final int[] decodeMiddleCounters = new int[4];

    @Override
    protected int decodeMiddle(BitRow row, int[] startRange, StringBuilder resultString) throws NotFoundException {
        int[] counters = decodeMiddleCounters;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;
        // Stops early when the row runs out, leaving fewer than six digits.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = bestDigitMatch(row, counters, rowOffset, L_AND_G_PATTERNS);
            // L_AND_G_PATTERNS holds L patterns 0-9 and then G patterns 10-19, so % 10 gives the
            // digit and 10 or more marks G.
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit's G sets bit 5 and the sixth's sets bit 0. E.g. L G L L G G is
                // 0b010011 = 0x13, which makes the first digit 4.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        // Inserted at the front only once all six parities are known.
        resultString.insert(0, (char) ('0' + determineFirstDigit(lgPatternFound)));

        int[] middleRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN);
        rowOffset = middleRange[1];

        // The right-hand digits use L patterns only.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = bestDigitMatch(row, counters, rowOffset, L_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }
        // The offset just past the last digit read.
        return rowOffset;
    }

    private static int determineFirstDigit(int lgPatternFound) throws NotFoundException {
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == FIRST_DIGIT_ENCODINGS[d]) {
                return d;
            }
        }
        // A pattern not in the table is no EAN-13. Every entry has bit 5 clear, so a leading G
        // always fails.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    BarcodeFormat2 getBarcodeFormat() {
        return BarcodeFormat2.EAN_13;
    }
}
