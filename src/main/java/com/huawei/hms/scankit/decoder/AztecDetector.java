package com.huawei.hms.scankit.decoder;

import com.google.zxing.aztec.detector.Detector;

/**
 * Finds an Aztec symbol (its bull's-eye, mode message and corners) in a binary image and samples
 * its modules; zxing's Aztec detector does the work.
 */
final class AztecDetector {
    private final BitMatrix2 image;

    AztecDetector(BitMatrix2 image) {
        this.image = image;
    }

    /** With mirror, the mode message is read as in a mirrored image. */
    AztecDetectorResult detect(boolean mirror) throws NotFoundException {
        try {
            // The same bits go to zxing; zxing's not-found becomes this package's own, so callers
            // catch only one kind.
            return new AztecDetectorResult(new Detector(image.toBitMatrix()).detect(mirror));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
