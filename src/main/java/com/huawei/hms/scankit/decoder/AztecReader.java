/*
 * Decodes an Aztec symbol from a binary bitmap in two passes. The first pass runs the detector
 * with detect(false) and the second, only if no decoder result came out of the first, runs
 * detect(true), each pass decoding its detection with a fresh AztecDecoder. If the second pass
 * also fails, it returns a result with no text but with the located points outside strict mode,
 * and otherwise rethrows a failure. On success the points go to an optional callback hint before
 * the result is built.
 */
package com.huawei.hms.scankit.decoder;

import java.util.Map;

public final class AztecReader
implements Reader {
    @Override
    public Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException {
        AztecDetector detector = new AztecDetector(binaryBitmap.getBlackMatrix());
        ResultPoint[] resultPoints = null;
        NotFoundException firstException = null;
        DecoderResult decoderResult = null;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            resultPoints = detectorResult.getPoints();
            decoderResult = new AztecDecoder().decode(detectorResult, map);
        }
        catch (NotFoundException notFoundException) {
            firstException = notFoundException;
        }
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                resultPoints = detectorResult.getPoints();
                decoderResult = new AztecDecoder().decode(detectorResult, map);
            }
            catch (NotFoundException secondException) {
                // resultPoints is set by whichever detection last succeeded, so it is non-null
                // here only when a detection worked but the decode failed.
                if (resultPoints != null && !DecoderFlags.strictMode) {
                    // Report the located points even though decoding failed
                    return new Result(null, null, 0, (ResultPoint[])resultPoints.clone(), BarcodeFormat2.AZTEC, System.currentTimeMillis());
                } else if (firstException != null) {
                    // The first pass's failure takes precedence over the second's when both passes
                    // failed.
                    throw firstException;
                } else {
                    throw secondException;
                }
            }
        }

        ResultPointCallback callback;
        // The callback is read from the NEED_RESULT_POINT_CALLBACK hint and cast, so a hint of any
        // other type fails here.
        if (map != null && (callback = (ResultPointCallback)map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) != null && resultPoints != null) {
            for (ResultPoint resultPoint : resultPoints) {
                callback.foundPossibleResultPoint(resultPoint);
            }
        }
        return new Result(decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), resultPoints, BarcodeFormat2.AZTEC, System.currentTimeMillis());
    }
}
