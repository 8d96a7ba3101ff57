package com.huawei.hms.scankit.decoder;

import com.google.zxing.qrcode.decoder.Version;

/**
 * One error-correction block of a QR symbol: its data codewords followed by its error-correction
 * codewords.
 */
public final class DataBlock {
    private final int numDataCodewords;
    private final byte[] codewords;

    private DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }

    /**
     * Splits the codewords read from a symbol into its blocks. The symbol interleaves them: the
     * i-th data codeword of every block in turn (the longer blocks, which come last, have one data
     * codeword more), then the same for the error-correction codewords.
     */
    public static DataBlock[] getDataBlocks(byte[] rawCodewords, FormatInfo formatInfo, VersionInfo versionInfo)
            throws NotFoundException {
        // A count that does not match the version means a bad read, and nothing is split.
        if (rawCodewords.length != versionInfo.getTotalCodewords()) {
            throw NotFoundException.getInstance();
        }
        Version.ECBlocks ecBlocks = versionInfo.getECBlocksForLevel(formatInfo.getErrorCorrectionLevel());
        Version.ECB[] ecBlockArray = ecBlocks.getECBlocks();
        // Blocks follow the order in which the version lists its groups, shorter blocks first.
        int totalBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            totalBlocks += ecBlock.getCount();
        }
        DataBlock[] result = new DataBlock[totalBlocks];
        int numResultBlocks = 0;
        for (Version.ECB ecBlock : ecBlockArray) {
            for (int i = 0; i < ecBlock.getCount(); i++) {
                int numDataCodewords = ecBlock.getDataCodewords();
                int numBlockCodewords = ecBlocks.getECCodewordsPerBlock() + numDataCodewords;
                result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
            }
        }
        // Every block has the same number of EC codewords, so a longer block differs only by one
        // extra data codeword.
        int shorterBlocksTotalCodewords = result[0].codewords.length;
        // Scans back for the last short block. longerBlocksStartAt ends just past it, which is the
        // array's end when all blocks are the same length.
        int longerBlocksStartAt = result.length - 1;
        while (longerBlocksStartAt >= 0) {
            if (result[longerBlocksStartAt].codewords.length == shorterBlocksTotalCodewords) {
                break;
            }
            longerBlocksStartAt--;
        }
        longerBlocksStartAt++;
        int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getECCodewordsPerBlock();
        int rawCodewordsOffset = 0;
        // E.g. version 5-H has two blocks of 11 and two of 12 data codewords, each with 22 EC
        // codewords. The first 44 raw codewords are data 0-10 of the four blocks in turn.
        for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                result[j].codewords[i] = rawCodewords[rawCodewordsOffset++];
            }
        }
        // The extra data codeword of each longer block
        for (int j = longerBlocksStartAt; j < numResultBlocks; j++) {
            // In the example, raw codewords 44 and 45 go to index 11 of the two longer blocks.
            result[j].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawCodewordsOffset++];
        }
        // max is the short block length (33 in the example), so i runs over EC positions 11-32.
        int max = result[0].codewords.length;
        for (int i = shorterBlocksNumDataCodewords; i < max; i++) {
            for (int j = 0; j < numResultBlocks; j++) {
                // A longer block keeps each EC codeword one place later (12-33), after its extra
                // data codeword.
                int iOffset = j < longerBlocksStartAt ? i : i + 1;
                result[j].codewords[iOffset] = rawCodewords[rawCodewordsOffset++];
            }
        }
        return result;
    }

    public int getNumDataCodewords() {
        return numDataCodewords;
    }

    public byte[] getCodewords() {
        return codewords;
    }
}
