package com.huawei.hms.scankit.decoder;

/**
 * Reads UPC-E: six digits whose L/G parities tell the number system (0 or 1) and the check digit;
 * the text is the number system, the six digits and the check digit.
 */
public final class UPCEReader extends UPCEANReader {
    /** End guard: space, bar, space, bar, space, bar. */
    private static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

    /**
     * The G (1) / L (0) parities of the six digits, first digit at bit 5, for number system 0
     * (first row) and 1, by check digit.
     */
    static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
        {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
        {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    private final int[] decodeMiddleCounters = new int[4];

    @Override
    protected int decodeMiddle(BitRow row, int[] startRange, StringBuilder result) throws NotFoundException {
        // This buffer belongs to the reader, so every call on the same instance shares it.
        int[] counters = decodeMiddleCounters;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;
        // The loop also stops when the row ends, which can leave fewer than six digits.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = bestDigitMatch(row, counters, rowOffset, L_AND_G_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit's parity goes to bit 5 and the sixth's to bit 0, matching the
                // table's layout.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        determineNumSysAndCheckDigit(result, lgPatternFound);
        return rowOffset;
    }

    private static void determineNumSysAndCheckDigit(StringBuilder result, int lgPatternFound)
        throws NotFoundException {
        // Number system 0 is tried first. On a match the text becomes the number system, the six
        // digits and the check digit, eight characters in all.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    result.insert(0, (char) ('0' + numSys));
                    result.append((char) ('0' + d));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    int[] decodeEnd(BitRow row, int endStart) throws NotFoundException {
        // The UPC-E end guard starts with a light run, unlike the shared start/end guard.
        return findGuardPattern(row, endStart, true, MIDDLE_END_PATTERN);
    }

    @Override
    boolean checkChecksum(String s) {
        // The check digit is verified on the twelve-digit UPC-A expansion.
        return super.checkChecksum(convertUPCEtoUPCA(s));
    }

    /** The twelve UPC-A digits that an eight-digit UPC-E text stands for. */
    static String convertUPCEtoUPCA(String upce) {
        char[] digits = new char[6];
        // These are characters 1-6, the six data digits, between the number system and the check
        // digit.
        upce.getChars(1, 7, digits, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = digits[5];
        // The sixth data digit chooses where the zeros go. "01234565" falls to the default case
        // and gives "012345000065".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(digits, 0, 2).append(lastChar).append("0000").append(digits, 2, 3);
                break;
            case '3':
                result.append(digits, 0, 3).append("00000").append(digits, 3, 2);
                break;
            case '4':
                result.append(digits, 0, 4).append("00000").append(digits[4]);
                break;
            default:
                result.append(digits, 0, 5).append("0000").append(lastChar);
                break;
        }
        result.append(upce.charAt(7));
        return result.toString();
    }

    @Override
    BarcodeFormat2 getBarcodeFormat() {
        return BarcodeFormat2.UPC_E;
    }
}
