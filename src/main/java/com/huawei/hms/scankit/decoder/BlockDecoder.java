/*
 * Turns a sampled bit matrix into decoded content. It reads the format and version info, splits
 * the codewords into data blocks, and Reed-Solomon corrects each block over the QR field. The
 * corrected data codewords are concatenated in block order for HighLevelDecoder. If that attempt
 * throws, the same MatrixSource is read again mirrored, and a success is tagged with
 * PointsMetadata(true). If both attempts fail, the first exception is the one thrown.
 */
package com.huawei.hms.scankit.decoder;

import java.util.Map;

public final class BlockDecoder {
    private final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(CodeConstants.QR_FIELD);

    public DecoderResult decode(BitMatrix2 bitMatrix2, Map<DecodeHintType, ?> map) throws NotFoundException {
        MatrixSource matrixSource = new MatrixSource(bitMatrix2);
        try {
            DecoderResult decoderResult = this.decodeMatrix(matrixSource, map);
            return decoderResult;
        }
        catch (NotFoundException notFoundException) {
            // Retry once with the matrix read mirrored
            try {
                // These calls reconfigure the shared MatrixSource left over from the first
                // attempt, so mirroring and the re-read format and version info are in place
                // before decodeMatrix reads the codewords again.
                matrixSource.remask();
                matrixSource.setMirror(true);
                matrixSource.readFormatInfo();
                matrixSource.readVersionData();
                matrixSource.mirror();
                DecoderResult decoderResult = this.decodeMatrix(matrixSource, map);
                PointsMetadata mirrorFlag = new PointsMetadata(true);
                decoderResult.setOther(mirrorFlag);
                return decoderResult;
            }
            catch (NotFoundException mirroredException) {
                // The mirrored failure is dropped and the unmirrored one is reported.
                throw notFoundException;
            }
        }
    }

    private DecoderResult decodeMatrix(MatrixSource matrixSource, Map<DecodeHintType, ?> map) throws NotFoundException {
        FormatInfo formatInfo = matrixSource.readFormatInfo();
        VersionInfo versionInfo = matrixSource.readVersionData().getVersionInfo();
        DataBlock[] dataBlocks = DataBlock.getDataBlocks(matrixSource.readCodewords(), formatInfo, versionInfo);
        int blockCount = dataBlocks.length;
        // The first pass only sums the data codewords so the output array is sized exactly, with
        // error-correction codewords left out.
        int totalBytes = 0;
        int index = 0;
        while (index < blockCount) {
            DataBlock dataBlock = dataBlocks[index];
            totalBytes += dataBlock.getNumDataCodewords();
            ++index;
        }
        byte[] resultBytes = new byte[totalBytes];
        int offset = 0;
        index = 0;
        while (index < blockCount) {
            DataBlock dataBlock = dataBlocks[index];
            byte[] codewords = dataBlock.getCodewords();
            int dataCount = dataBlock.getNumDataCodewords();
            // Correction rewrites the data part of codewords in place, so the copy below takes the
            // corrected bytes.
            this.correctBlocks(codewords, dataCount);
            for (int i = 0; i < dataCount; ++i) {
                resultBytes[offset] = codewords[i];
                ++offset;
            }
            ++index;
        }
        return HighLevelDecoder.decode(resultBytes, formatInfo, versionInfo, map);
    }

    private void correctBlocks(byte[] codewords, int dataCount) throws NotFoundException {
        int length = codewords.length;
        // Signed bytes are widened to 0..255 because the Reed-Solomon decoder works on unsigned
        // symbol values.
        int[] values = new int[length];
        for (int i = 0; i < length; ++i) {
            values[i] = codewords[i] & 0xFF;
        }
        try {
            // The second argument is the error-correction codeword count. For example, a
            // 26-codeword block with 19 data codewords leaves 7.
            this.rsDecoder.decode(values, codewords.length - dataCount);
        }
        catch (NotFoundException notFoundException) {
            // Any correction failure is rethrown as the shared NotFoundException instance.
            throw NotFoundException.getInstance();
        }
        // Only the data codewords are written back, and the error-correction bytes in codewords
        // are left as read.
        for (int i = 0; i < dataCount; ++i) {
            codewords[i] = (byte)values[i];
        }
    }
}
