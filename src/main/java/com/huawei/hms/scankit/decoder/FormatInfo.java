package com.huawei.hms.scankit.decoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * The 15-bit format information of a QR symbol: error-correction level and data mask, protected by
 * a BCH(15,5) code and XOR-masked with 0x5412.
 */
public final class FormatInfo {
    private static final int FORMAT_INFO_MASK_QR = 0x5412;
    private static final int FORMAT_INFO_GENERATOR = 0x537;

    /** Each of the 32 masked 15-bit format words beside the 5 bits it carries. */
    private static final int[][] FORMAT_INFO_DECODE_LOOKUP = new int[32][2];

    static {
        // For each 5-bit data value, the 10 check bits are the remainder of data x^10 divided by
        // the generator. The full 15 bits are then masked.
        for (int data = 0; data < 32; data++) {
            int bits = data << 10;
            for (int bit = 14; bit >= 10; bit--) {
                if ((bits & (1 << bit)) != 0) {
                    // Division over GF(2): subtracting is XOR, one step for each set bit from the
                    // top down.
                    bits ^= FORMAT_INFO_GENERATOR << (bit - 10);
                }
            }
            // E.g. data 0 has no check bits, so its stored word is just 0x5412.
            FORMAT_INFO_DECODE_LOOKUP[data][0] = ((data << 10) | bits) ^ FORMAT_INFO_MASK_QR;
            FORMAT_INFO_DECODE_LOOKUP[data][1] = data;
        }
    }

    private final ErrorCorrectionLevel errorCorrectionLevel;
    private final byte dataMask;

    private FormatInfo(int formatInfo) {
        // Data bits 4-3 hold the level and bits 2-0 the mask.
        this.errorCorrectionLevel = ErrorCorrectionLevel.forBits((formatInfo >> 3) & 0x03);
        this.dataMask = (byte) (formatInfo & 0x07);
    }

    /**
     * Decodes the two read copies; the word nearest to either (at most 3 bits off) wins. Symbols
     * that left the format info unmasked are tried too. Returns null when nothing is near enough.
     */
    public static FormatInfo decodeFormatInfo(int maskedFormatInfo1, int maskedFormatInfo2) {
        FormatInfo formatInfo = doDecodeFormatInfo(maskedFormatInfo1, maskedFormatInfo2);
        if (formatInfo != null) {
            return formatInfo;
        }
        // XOR-ing both reads with the mask lets the same table match words that were never masked.
        return doDecodeFormatInfo(maskedFormatInfo1 ^ FORMAT_INFO_MASK_QR, maskedFormatInfo2 ^ FORMAT_INFO_MASK_QR);
    }

    private static FormatInfo doDecodeFormatInfo(int maskedFormatInfo1, int maskedFormatInfo2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestFormatInfo = 0;
        for (int[] decodeInfo : FORMAT_INFO_DECODE_LOOKUP) {
            int targetInfo = decodeInfo[0];
            // An exact match on either read ends the search at once.
            if (targetInfo == maskedFormatInfo1 || targetInfo == maskedFormatInfo2) {
                return new FormatInfo(decodeInfo[1]);
            }
            int bitsDifference = Integer.bitCount(maskedFormatInfo1 ^ targetInfo);
            // Strictly less, so on a tie the lower data value wins.
            if (bitsDifference < bestDifference) {
                bestFormatInfo = decodeInfo[1];
                bestDifference = bitsDifference;
            }
            // Equal reads are measured only once.
            if (maskedFormatInfo1 != maskedFormatInfo2) {
                bitsDifference = Integer.bitCount(maskedFormatInfo2 ^ targetInfo);
                if (bitsDifference < bestDifference) {
                    bestFormatInfo = decodeInfo[1];
                    bestDifference = bitsDifference;
                }
            }
        }
        // Words of this code differ in at least 7 bits, so up to 3 wrong bits still point to a
        // single word.
        if (bestDifference <= 3) {
            return new FormatInfo(bestFormatInfo);
        }
        return null;
    }

    public ErrorCorrectionLevel getErrorCorrectionLevel() {
        return errorCorrectionLevel;
    }

    public byte getDataMask() {
        return dataMask;
    }
}
