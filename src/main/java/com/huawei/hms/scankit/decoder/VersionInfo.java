package com.huawei.hms.scankit.decoder;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * A QR version 1-40: its dimension, codeword counts and error-correction blocks (from zxing's
 * Version), the modules its function patterns take, and the decoding of the 18-bit version
 * information that versions 7 and up carry.
 */
public final class VersionInfo {
    private static final int VERSION_INFO_GENERATOR = 0x1F25;

    /** The 18-bit version information word of versions 7..40, index 0 being version 7. */
    private static final int[] VERSION_DECODE_INFO = new int[34];

    static {
        // This is the remainder of the 6-bit version number shifted left 12, divided by the
        // generator, so each word is the number followed by 12 check bits. Version 7 gives
        // 0x07C94.
        for (int number = 7; number <= 40; number++) {
            int bits = number << 12;
            for (int bit = 17; bit >= 12; bit--) {
                if ((bits & (1 << bit)) != 0) {
                    bits ^= VERSION_INFO_GENERATOR << (bit - 12);
                }
            }
            // Index 0 is version 7.
            VERSION_DECODE_INFO[number - 7] = (number << 12) | bits;
        }
    }

    private final Version version;

    private VersionInfo(Version version) {
        this.version = version;
    }

    public static VersionInfo getVersionForNumber(int versionNumber) throws NotFoundException {
        if (versionNumber < 1 || versionNumber > 40) {
            throw NotFoundException.getInstance();
        }
        return new VersionInfo(Version.getVersionForNumber(versionNumber));
    }

    /**
     * The version whose information word is nearest to the read bits, at most 3 bits off; null if
     * none is.
     */
    public static VersionInfo decodeVersionInformation(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int i = 0; i < VERSION_DECODE_INFO.length; i++) {
            int targetVersion = VERSION_DECODE_INFO[i];
            // An exact match returns at once.
            if (targetVersion == versionBits) {
                return new VersionInfo(Version.getVersionForNumber(i + 7));
            }
            // The distance is the number of differing bits. On a tie the lower version is kept,
            // since only a smaller distance replaces it.
            int bitsDifference = Integer.bitCount(versionBits ^ targetVersion);
            if (bitsDifference < bestDifference) {
                bestVersion = i + 7;
                bestDifference = bitsDifference;
            }
        }
        // Up to 3 flipped bits are corrected. More than that gives null.
        if (bestDifference <= 3) {
            return new VersionInfo(Version.getVersionForNumber(bestVersion));
        }
        return null;
    }

    public int getVersionNumber() {
        return version.getVersionNumber();
    }

    public int getDimensionForVersion() {
        return version.getDimensionForVersion();
    }

    public int getTotalCodewords() {
        return version.getTotalCodewords();
    }

    public Version.ECBlocks getECBlocksForLevel(ErrorCorrectionLevel ecLevel) {
        return version.getECBlocksForLevel(ecLevel);
    }

    Version toVersion() {
        return version;
    }

    /**
     * Marks the modules that carry no data: finder patterns with separators and format info,
     * alignment patterns, timing patterns and, from version 7, the two version info blocks.
     */
    public BitMatrix2 buildFunctionPattern() {
        int dimension = getDimensionForVersion();
        BitMatrix2 bitMatrix = new BitMatrix2(dimension);
        // This is the 9 by 9 corner that holds a finder pattern, its separator and the format
        // information. The other two corners take 8 by 9 and 9 by 8.
        bitMatrix.setRegion(0, 0, 9, 9);
        bitMatrix.setRegion(dimension - 8, 0, 8, 9);
        bitMatrix.setRegion(0, dimension - 8, 9, 8);
        int[] alignmentPatternCenters = version.getAlignmentPatternCenters();
        int max = alignmentPatternCenters.length;
        for (int x = 0; x < max; x++) {
            // An alignment pattern is 5 by 5 around its centre, hence the offset of 2.
            int top = alignmentPatternCenters[x] - 2;
            for (int y = 0; y < max; y++) {
                // The three corners that hold finder patterns have no alignment pattern.
                if ((x == 0 && (y == 0 || y == max - 1)) || (x == max - 1 && y == 0)) {
                    continue;
                }
                bitMatrix.setRegion(alignmentPatternCenters[y] - 2, top, 5, 5);
            }
        }
        // These are the timing patterns on row and column 6, between the finder areas: dimension -
        // 17 modules, 4 for version 1 (21 modules).
        bitMatrix.setRegion(6, 9, 1, dimension - 17);
        bitMatrix.setRegion(9, 6, dimension - 17, 1);
        if (getVersionNumber() > 6) {
            // These are the two 6 by 3 version information blocks beside the top-right and
            // bottom-left finders.
            bitMatrix.setRegion(dimension - 11, 0, 3, 6);
            bitMatrix.setRegion(0, dimension - 11, 6, 3);
        }
        return bitMatrix;
    }
}
