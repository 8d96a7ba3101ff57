/*
 * Decodes the eight digits of an EAN-8 symbol and checks its guards: decodeMiddle starts after the
 * start guard, reads four digits, finds the middle guard, reads four more, and returns where the
 * end guard should begin.
 */
package com.huawei.hms.scankit.decoder;

public final class Ean8Reader extends UPCEANReader {
    private final int[] counters = new int[4];

    /**
     * Picks the pattern with the lowest variance below 0.43, using 0.7 as the limit for each run;
     * throws NotFoundException when no pattern qualifies.
     */
    private int decodeDigit(BitRow row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        OneDReader.recordPattern(row, rowOffset, counters);
        float bestVariance = 0.43f;
        int bestMatch = -1;
        int max = patterns.length;
        for (int i = 0; i < max; i++) {
            int[] pattern = patterns[i];
            float variance = OneDReader.patternMatchVariance(counters, pattern, 0.7f);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    @Override
    public boolean hasQuietZoneAfter(int startPosition, int endPosition, BitRow row) {
        // Checks a span after the end guard that is 1.5 times the guard's width: a guard from 100
        // to 110 gives the span 110 to 125.
        return row.isRange(endPosition, (endPosition + ((endPosition - startPosition) * 3) / 2), false, true);
    }

    @Override
    protected int decodeMiddle(BitRow row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;

        int end = row.getSize();
        int rowOffset = startRange[1];

        // A digit's run widths add up to its width, so summing them moves rowOffset to the next
        // digit.
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, UPCEANReader.L_PATTERNS);
            result.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        int[] middleRange = UPCEANReader.findGuardPattern(row, rowOffset, true, UPCEANReader.MIDDLE_PATTERN);
        rowOffset = middleRange[1];

        for (int x = 0; x < 4 && rowOffset < end; x++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, UPCEANReader.L_PATTERNS);
            result.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        return rowOffset;
    }

    @Override
    BarcodeFormat2 getBarcodeFormat() {
        return BarcodeFormat2.EAN_8;
    }

    @Override
    boolean isValidGuardRatio(int[] startRange, int[] endRange) throws NotFoundException {
        // Each guard is three modules wide, so these are module widths, and divider averages both
        // guards. For guards [10,16] and [140,146], divider is 2 and the span is 136/2 = 68
        // modules, which is within 6 of 67.
        double startLen = (startRange[1] - startRange[0]) / 3.0;
        double endLen = (endRange[1] - endRange[0]) / 3.0;
        double divider = (endRange[1] - endRange[0] + (startRange[1] - startRange[0])) / 6.0;

        if (Math.abs((int) Math.round((endRange[1] - startRange[0]) / divider) - 67) > 6.7) {
            return false;
        }

        // The two guards' module widths must differ by less than 20%.
        if (Math.abs(1.0 - (startLen / endLen)) < 0.2) {
            return true;
        }
        return false;
    }
}
