/*
 * Decodes a QR code in two stages: a Detector samples the module grid, then BlockDecoder reads the
 * data from it. Before decoding, countFinderPatterns checks the grid's three corners for finder
 * patterns and records the grid dimension in DecoderFlags. If decoding fails, enough finder
 * matches still yield a Result with no text but with the detected points, so the code's position
 * is reported. The static mark methods set DecoderFlags.specialSizeFlags from the image size and
 * the result's extent.
 */
package com.huawei.hms.scankit.decoder;

import java.util.Map;

public class QRCodeReader implements Reader {
    private final BlockDecoder decoder = new BlockDecoder();

    /**
     * Sets the first flag only for a square 805 by 805 image.
     */
    public static void markSpecialSize(Dimensions dimensions) {
        int squareSize = 805;
        int size = dimensions.getWidth();
        if (size == dimensions.getHeight() && size == squareSize) {
            DecoderFlags.specialSizeFlags[0] = true;
        }
    }

    public static void markFinderRatio(Dimensions dimensions, Result result) {
        int size = dimensions.getWidth();
        int sizeHeight = dimensions.getHeight();
        boolean sizeSpecial = false;
        // Pops divisors off the shared stack until one divides the width, so the checked entries
        // are used up; zero divisors are skipped.
        while (DecoderFlags.sizeDivisors.size() != 0) {
            int divisor = DecoderFlags.sizeDivisors.pop();
            if (divisor != 0 && size % divisor == 0) {
                sizeSpecial = true;
                break;
            }
        }
        if (size == sizeHeight && sizeSpecial && result != null && result.getResultPoints() != null) {
            float leftX =
                Math.min(Math.min(result.getResultPoints()[0].getX(), result.getResultPoints()[1].getX()),
                    result.getResultPoints()[2].getX());
            float rightX =
                Math.max(Math.max(result.getResultPoints()[0].getX(), result.getResultPoints()[1].getX()),
                    result.getResultPoints()[2].getX());
            float leftY =
                Math.min(Math.min(result.getResultPoints()[0].getY(), result.getResultPoints()[1].getY()),
                    result.getResultPoints()[2].getY());
            float rightY =
                Math.max(Math.max(result.getResultPoints()[0].getY(), result.getResultPoints()[1].getY()),
                    result.getResultPoints()[2].getY());
            // The flag is set when the bounding box of the first three result points covers more
            // than 80% of the image. For a 1000 by 1000 image, a 900 by 900 box gives 810000,
            // which is above 800000.
            if ((rightX - leftX) * (rightY - leftY) > size * sizeHeight * 0.8) {
                DecoderFlags.specialSizeFlags[1] = true;
            }
        }
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Any detection failure is rethrown as a fresh NotFoundException, and every call is
        // counted first.
        DecoderFlags.decodeCount++;
        DetectorResult detectorResult = null;
        try {
            detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
        } catch (NotFoundException notFoundException) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean multiFinder = true;
        int finderNum = countFinderPatterns(detectorResult);
        if (finderNum <= 0) {
            multiFinder = false;
        }
        boolean decodeRet = false;
        DecoderResult decoderResult = null;
        // Every exception from block decoding is caught and only recorded in decodeRet.
        try {
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
        } catch (Exception decoderException) {
            decodeRet = true;
        }
        boolean returnInvalidResult = false;
        // With multiDecode, at least two of the three corner finders must match before a text-less
        // result is returned; otherwise one is enough.
        if (DecoderFlags.multiDecode) {
            returnInvalidResult = decodeRet && finderNum >= 2;
        } else {
            returnInvalidResult = decodeRet && multiFinder;
        }
        if (returnInvalidResult) {
            return new Result(null, null, detectorResult.getPoints(), BarcodeFormat2.QR_CODE);
        }
        if (decodeRet) {
            throw NotFoundException.getNotFoundInstance();
        }
        Result result = null;
        // The result carries the corrected points, adjusted by PointsMetadata when the decoder
        // supplies it, and then gets the detector's uncorrected points through setPoints. When
        // decoderResult is null, null is returned.
        if (decoderResult != null) {
            ResultPoint[] points = detectorResult.getCorrectedPoints();
            if (decoderResult.getOther() instanceof PointsMetadata) {
                PointsMetadata pointsMetadata = (PointsMetadata) decoderResult.getOther();
                pointsMetadata.applyPoints(points);
            }

            result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat2.QR_CODE);
            result.setPoints(detectorResult.getPoints());
        }
        return result;
    }

    private int countFinderPatterns(DetectorResult detectorResult) {

        DecoderFlags.dimension = detectorResult.getDimension();
        BitMatrix2 matrix = detectorResult.getBits();
        int finder = 0;
        // (3,3), (width-4,3) and (3,height-4) are the centres of the 7 by 7 finder patterns in the
        // top-left, top-right and bottom-left corners.
        int[] pointX = {3, matrix.getWidth() - 4, 3};
        int[] pointY = {3, 3, matrix.getHeight() - 4};
        for (int i = 0; i < pointX.length; i++) {
            if (isFinderPattern(matrix, pointX[i], pointY[i])) {
                finder++;
            }
        }
        return finder;
    }

    private boolean isFinderPattern(BitMatrix2 matrix, int startX, int startY) {
        // Grids smaller than 21 modules, the smallest QR size, are rejected before any cell is
        // read.
        if (matrix == null || matrix.getHeight() < 21 || matrix.getWidth() < 21) {
            return false;
        }
        // Despite its name, whiteNum counts cells that match the finder layout: the centre and
        // cells at distance 1 and 3 are set, and cells at distance 2 are clear. It checks 13 cells
        // along the row and column.
        int whiteNum = 0;
        if (matrix.get(startX, startY)) {
            whiteNum++;
        }
        if (matrix.get(startX + 1, startY)) {
            whiteNum++;
        }
        if (!matrix.get(startX + 2, startY)) {
            whiteNum++;
        }
        if (matrix.get(startX + 3, startY)) {
            whiteNum++;
        }
        if (matrix.get(startX - 1, startY)) {
            whiteNum++;
        }
        if (!matrix.get(startX - 2, startY)) {
            whiteNum++;
        }
        if (matrix.get(startX - 3, startY)) {
            whiteNum++;
        }
        if (matrix.get(startX, startY + 1)) {
            whiteNum++;
        }
        if (!matrix.get(startX, startY + 2)) {
            whiteNum++;
        }
        if (matrix.get(startX, startY + 3)) {
            whiteNum++;
        }
        if (matrix.get(startX, startY - 1)) {
            whiteNum++;
        }
        if (!matrix.get(startX, startY - 2)) {
            whiteNum++;
        }
        if (matrix.get(startX, startY - 3)) {
            whiteNum++;
        }

        // At least 11 of the 13 cells must match, so up to two damaged cells are tolerated.
        if (whiteNum > 10) {
            return true;
        }
        return false;
    }
}
