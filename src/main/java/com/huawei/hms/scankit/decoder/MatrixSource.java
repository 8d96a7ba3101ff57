package com.huawei.hms.scankit.decoder;

/**
 * Reads a sampled QR symbol: its format info, its version and, with the data mask taken off, its
 * codewords in placement order. It can also read the symbol mirrored (rows and columns swapped).
 */
public final class MatrixSource {
    private final BitMatrix2 bitMatrix;
    private FormatInfo parsedFormatInfo;
    private VersionData parsedVersionData;
    private boolean mirror;
    /** The data mask readCodewords took off the matrix, or -1 while the matrix is as sampled. */
    private int removedMask = -1;

    /**
     * @param bitMatrix a square matrix of 21 + 4k modules
     */
    public MatrixSource(BitMatrix2 bitMatrix) throws NotFoundException {
        int dimension = bitMatrix.getHeight();
        // Sizes run 21 + 4k, version 1 being 21 and each version adding 4, so every valid size has
        // dimension & 3 == 1, e.g. 25 & 3 = 1.
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw NotFoundException.getInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    /**
     * Reads both copies of the format info: around the top-left finder, and split between the
     * top-right and bottom-left finders.
     */
    public FormatInfo readFormatInfo() throws NotFoundException {
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        // Bits are shifted in from the right, so the first module read ends as the highest of the
        // 15 bits.
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = copyBit(i, 8, formatInfoBits1);
        }
        // The timing pattern at 6 is skipped.
        formatInfoBits1 = copyBit(7, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(8, 8, formatInfoBits1);
        formatInfoBits1 = copyBit(8, 7, formatInfoBits1);
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = copyBit(8, j, formatInfoBits1);
        }
        int dimension = bitMatrix.getHeight();
        int formatInfoBits2 = 0;
        // Seven modules from dimension - 1 down, then eight from dimension - 8 on: 15 bits, as in
        // the first copy (6 + 1 + 1 + 1 + 6).
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = copyBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = copyBit(i, 8, formatInfoBits2);
        }
        parsedFormatInfo = FormatInfo.decodeFormatInfo(formatInfoBits1, formatInfoBits2);
        // A null result is not cached, so the next call reads the modules again.
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        throw NotFoundException.getInstance();
    }

    /**
     * Versions 1-6 follow from the dimension; from 7 on, one of the two version info blocks (beside
     * the top-right and bottom-left finders) must decode to a version of this dimension.
     */
    public VersionData readVersionData() throws NotFoundException {
        if (parsedVersionData != null) {
            return parsedVersionData;
        }
        int dimension = bitMatrix.getHeight();
        // The version follows from the size, e.g. 21 gives 1 and 45 gives 7.
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            parsedVersionData = new VersionData(VersionInfo.getVersionForNumber(provisionalVersion));
            return parsedVersionData;
        }
        // Top-right block
        int versionBits = 0;
        // Each block is 6 by 3 modules, 18 bits: index 5 down to 0 against dimension - 9 down to
        // dimension - 11.
        int ijMin = dimension - 11;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        VersionInfo versionInfo = VersionInfo.decodeVersionInformation(versionBits);
        // A version whose size differs from the sampled one counts as a misread, and the other
        // block is tried.
        if (versionInfo != null && versionInfo.getDimensionForVersion() == dimension) {
            parsedVersionData = new VersionData(versionInfo);
            return parsedVersionData;
        }
        // Bottom-left block
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        versionInfo = VersionInfo.decodeVersionInformation(versionBits);
        if (versionInfo != null && versionInfo.getDimensionForVersion() == dimension) {
            parsedVersionData = new VersionData(versionInfo);
            return parsedVersionData;
        }
        throw NotFoundException.getInstance();
    }

    private int copyBit(int i, int j, int versionBits) {
        // In mirror mode the indices are swapped, so the same loops read the symbol transposed.
        boolean bit = mirror ? bitMatrix.get(j, i) : bitMatrix.get(i, j);
        return bit ? (versionBits << 1) | 0x1 : versionBits << 1;
    }

    /**
     * Takes the data mask off the matrix (in place) and reads the codewords in the zigzag order:
     * two-module columns from the right, alternately upwards and downwards, skipping the vertical
     * timing pattern and every function module.
     */
    public byte[] readCodewords() throws NotFoundException {
        FormatInfo formatInfo = readFormatInfo();
        VersionInfo versionInfo = readVersionData().getVersionInfo();
        int dimension = bitMatrix.getHeight();
        // Taking the mask off a second time would put it back on, so it happens only while
        // removedMask shows the matrix as sampled.
        if (removedMask < 0) {
            unmask(formatInfo.getDataMask(), dimension);
            removedMask = formatInfo.getDataMask();
        }
        // Modules set here carry no data and are skipped.
        BitMatrix2 functionPattern = versionInfo.buildFunctionPattern();
        boolean readingUp = true;
        byte[] result = new byte[versionInfo.getTotalCodewords()];
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        // Columns go in pairs from the right edge; at the vertical timing column 6 the pair moves
        // one left, so the last pairs are 5-4, 3-2 and 1-0.
        for (int j = dimension - 1; j > 0; j -= 2) {
            if (j == 6) {
                j--;
            }
            for (int count = 0; count < dimension; count++) {
                // Rows run bottom to top when reading up; the direction flips after each pair for
                // the zigzag.
                int i = readingUp ? dimension - 1 - count : count;
                for (int col = 0; col < 2; col++) {
                    if (!functionPattern.get(j - col, i)) {
                        bitsRead++;
                        currentByte <<= 1;
                        if (bitMatrix.get(j - col, i)) {
                            currentByte |= 1;
                        }
                        // Bits fill from the most significant end; every eight make one codeword,
                        // and a final run of fewer than eight is dropped.
                        if (bitsRead == 8) {
                            result[resultOffset++] = (byte) currentByte;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp ^= true;
        }
        // A count other than the version's total means the module layout does not fit this matrix.
        if (resultOffset != versionInfo.getTotalCodewords()) {
            throw NotFoundException.getInstance();
        }
        return result;
    }

    /** Puts back the data mask readCodewords took off, so the matrix is as sampled again. */
    public void remask() {
        // Nothing to put back when no mask was taken off, so a second call does nothing.
        if (removedMask < 0) {
            return;
        }
        unmask(removedMask, bitMatrix.getHeight());
        removedMask = -1;
    }

    /**
     * Whether format and version info are read with rows and columns swapped; what was read
     * before is forgotten.
     */
    public void setMirror(boolean mirror) {
        // Format and version cached so far were read in the other orientation and must be read
        // again.
        parsedVersionData = null;
        parsedFormatInfo = null;
        this.mirror = mirror;
    }

    /** Swaps rows and columns of the matrix in place. */
    public void mirror() {
        for (int x = 0; x < bitMatrix.getWidth(); x++) {
            // y starts past the diagonal so each pair is visited once; diagonal modules stay put.
            for (int y = x + 1; y < bitMatrix.getHeight(); y++) {
                // Equal pairs are already symmetric; only differing ones need both modules
                // flipped.
                if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
                    bitMatrix.flip(y, x);
                    bitMatrix.flip(x, y);
                }
            }
        }
    }

    /** Flips every module the data mask covers; applying it twice gives back the matrix. */
    private void unmask(int dataMask, int dimension) {
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(dataMask, i, j)) {
                    // Column j first, row i second: the same order readCodewords reads with.
                    bitMatrix.flip(j, i);
                }
            }
        }
    }

    /**
     * The eight QR data masks, for the module in row i and column j.
     */
    static boolean isMasked(int dataMask, int i, int j) {
        // Any value other than 0 to 6 falls to mask 7.
        switch (dataMask) {
            case 0:
                return ((i + j) & 0x01) == 0;
            case 1:
                return (i & 0x01) == 0;
            case 2:
                return j % 3 == 0;
            case 3:
                return (i + j) % 3 == 0;
            case 4:
                return (((i / 2) + (j / 3)) & 0x01) == 0;
            case 5:
                return (i * j) % 6 == 0;
            case 6:
                return ((i * j) % 6) < 3;
            default:
                return ((i + j + ((i * j) % 3)) & 0x01) == 0;
        }
    }

    /** The version read from a symbol. */
    public static final class VersionData {
        private final VersionInfo versionInfo;

        VersionData(VersionInfo versionInfo) {
            this.versionInfo = versionInfo;
        }

        public VersionInfo getVersionInfo() {
            return versionInfo;
        }
    }
}
