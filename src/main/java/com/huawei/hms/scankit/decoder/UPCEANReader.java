package com.huawei.hms.scankit.decoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The common part of the EAN and UPC readers: guards, digit patterns, the check digit, and the
 * decoding of one row from a given start guard.
 */
public abstract class UPCEANReader extends OneDReader {
    /** Largest average variance of a digit or guard that is accepted. */
    static final float MAX_AVG_VARIANCE = 0.48f;
    /** Largest variance of a single run, in modules. */
    static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Start and end guard: bar, space, bar. */
    static final int[] START_END_PATTERN = {1, 1, 1};
    /** Middle guard: space, bar, space, bar, space. */
    static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /** Run widths (space, bar, space, bar) of the "odd" (L) digits 0-9; R digits have the same widths. */
    static final int[][] L_PATTERNS = {
        {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
        {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };
    /** L_PATTERNS, then the "even" (G) digits 0-9 (the L patterns reversed) at 10-19. */
    static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversed;
        }
    }

    /**
     * Every start guard in the row that has a light quiet zone before it at least as wide as the
     * guard, from left to right.
     */
    static int[][] findStartGuardPatterns(BitRow row) throws NotFoundException {
        List<int[]> found = new ArrayList<>();
        int nextStart = 0;
        while (true) {
            int[] startRange;
            try {
                startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN);
            } catch (NotFoundException e) {
                break;
            }
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false, false)) {
                found.add(startRange);
            }
        }
        if (found.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return found.toArray(new int[found.size()][]);
    }

    /**
     * Finds the first run of the given pattern at or after offset; whiteFirst says whether it
     * begins with a light run. Returns the start and end (exclusive) of the pattern.
     */
    static int[] findGuardPattern(BitRow row, int rowOffset, boolean whiteFirst, int[] pattern)
        throws NotFoundException {
        int patternLength = pattern.length;
        int[] counters = new int[patternLength];
        int width = row.getSize();
        boolean isWhite = whiteFirst;
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[] {patternStart, x};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /** The digit (index into patterns) whose widths best match the four runs at rowOffset. */
    static int bestDigitMatch(BitRow row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints) throws NotFoundException {
        return decodeRow(rowNumber, row, findStartGuardPatterns(row)[0], hints);
    }

    /** Decodes the code whose start guard spans startGuardRange. */
    public Result decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
        throws NotFoundException {
        StringBuilder result = new StringBuilder(20);
        int endStart = decodeMiddle(row, startGuardRange, result);
        int[] endRange = decodeEnd(row, endStart);
        if (!isValidGuardRatio(startGuardRange, endRange)
            || !hasQuietZoneAfter(startGuardRange[0], endRange[1], row)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String resultString = result.toString();
        if (!checkChecksum(resultString)) {
            throw NotFoundException.getNotFoundInstance();
        }
        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        return new Result(resultString, null,
            new ResultPoint[] {new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)},
            getBarcodeFormat());
    }

    /** The end guard, looked for from endStart on. */
    int[] decodeEnd(BitRow row, int endStart) throws NotFoundException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN);
    }

    /** Whether the start and end guards fit each other; every pair does unless a format says otherwise. */
    boolean isValidGuardRatio(int[] startRange, int[] endRange) throws NotFoundException {
        return true;
    }

    /**
     * Whether the row is light after the code (from startPosition to endPosition) for a tenth of
     * the code's width, within the row.
     */
    public boolean hasQuietZoneAfter(int startPosition, int endPosition, BitRow row) {
        int quietEnd = endPosition + (endPosition - startPosition) / 10;
        return quietEnd < row.getSize() && row.isRange(endPosition, quietEnd, false, false);
    }

    boolean checkChecksum(String s) {
        return checkStandardUPCEANChecksum(s);
    }

    /** The last digit is the check digit: 3 times the digits at odd places from the right, plus the others. */
    static boolean checkStandardUPCEANChecksum(CharSequence s) {
        int length = s.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i--) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                return false;
            }
            // The check digit itself has weight 1, the digit before it 3, and so on.
            sum += ((length - 1 - i) & 0x01) == 0 ? digit : digit * 3;
        }
        return sum % 10 == 0;
    }

    /** Decodes the digits between the start and end guards into result; returns where they end. */
    protected abstract int decodeMiddle(BitRow row, int[] startRange, StringBuilder result) throws NotFoundException;

    abstract BarcodeFormat2 getBarcodeFormat();
}
