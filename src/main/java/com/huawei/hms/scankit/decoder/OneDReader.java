package com.huawei.hms.scankit.decoder;

import java.util.Arrays;
import java.util.Map;

/**
 * A reader of one-dimensional codes: scans rows of the image, from the middle outward, and hands
 * each to decodeRow.
 */
public abstract class OneDReader implements Reader {
    /** Rows tried at most: the middle one, then alternately above and below it. */
    private static final int MAX_ROWS = 15;

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        int height = image.getHeight();
        int middle = height / 2;
        int rowStep = Math.max(1, height >> 5);
        for (int x = 0; x < MAX_ROWS; x++) {
            int stepsAway = (x + 1) / 2;
            int rowNumber = middle + rowStep * ((x & 0x01) == 0 ? stepsAway : -stepsAway);
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                return decodeRow(rowNumber, image.getBlackRow(rowNumber), hints);
            } catch (NotFoundException e) {
                // try the next row
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Fills counters with the widths of the next counters.length runs of alternating colour from
     * start on; the row may end only just after the last run.
     */
    static void recordPattern(BitRow row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                counterPosition++;
                if (counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * How far the observed run widths are from a pattern (in modules), as the summed difference per
     * pixel of the pattern's total width; Float.POSITIVE_INFINITY when one run is off by more than
     * maxIndividualVariance of a module.
     */
    static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            // Fewer pixels than modules: too small to read reliably.
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < counters.length; x++) {
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = Math.abs(counters[x] - scaledPattern);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

    public abstract Result decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints)
        throws NotFoundException;
}
