package com.huawei.hms.scankit.decoder;

import com.google.zxing.FormatException;

import java.util.Map;

/**
 * Reads the data of a located Aztec symbol (error correction and the text modes); zxing's Aztec
 * decoder does the work.
 */
final class AztecDecoder {
    DecoderResult decode(AztecDetectorResult detectorResult, Map<DecodeHintType, ?> hints)
        throws NotFoundException {
        com.google.zxing.common.DecoderResult decoded;
        try {
            decoded = new com.google.zxing.aztec.decoder.Decoder().decode(detectorResult.toDetectorResult());
        } catch (FormatException e) {
            // Data that fails correction or decoding is reported as not found, the same as every
            // other failure of this reader.
            throw NotFoundException.getNotFoundInstance();
        }
        DecoderResult result = new DecoderResult(decoded.getRawBytes(), decoded.getText());
        // zxing's own bit count replaces the default of eight bits a byte that the constructor
        // sets.
        result.setNumBits(decoded.getNumBits());
        return result;
    }
}
