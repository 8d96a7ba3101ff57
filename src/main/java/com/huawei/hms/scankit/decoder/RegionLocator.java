/*
 * Finds candidate code regions with a RegionDetector over the raw luminance matrix. It then crops
 * a chosen region from the bitmap, rotates it upright through the OpenCV JNI rotation, and maps
 * points found in that upright image back to original coordinates. refinePoints replaces a
 * result's points with a four-corner box whose vertical extent comes from rows with a transition
 * count similar to the found row. cropRegion has to run before mapPoints for a region, because it
 * fills the crop offsets and transform that the mapping reads. cropImage and regionDetector are
 * static fields that every call overwrites.
 */
package com.huawei.hms.scankit.decoder;

import com.huawei.hms.scankit.util.LoadOpencvJNIUtil;

import java.util.List;

public class RegionLocator {
    private static BinaryBitmap cropImage;
    private static RegionDetector regionDetector;

    public static List<CodeRegion> detectRegions(boolean centered, BinaryBitmap binaryBitmap, int type, boolean enhanced) {
        int width = binaryBitmap.getWidth();
        int height = binaryBitmap.getHeight();
        byte[] pixels = binaryBitmap.getBinarizer().getLuminanceSource().getMatrix();
        regionDetector = new RegionDetector();
        // The detector takes the height before the width.
        regionDetector.detect(centered, pixels, height, width, type, enhanced);
        return regionDetector.regions;
    }

    public static boolean cropRegion(boolean centered, BinaryBitmap binaryBitmap, CodeRegion region) throws NotFoundException {
        int width = binaryBitmap.getWidth();
        int height = binaryBitmap.getHeight();
        float[] bounds = new float[]{region.getCenterX(), region.getCenterY(), region.getSpanX(), region.getSpanY()};
        float rotation;
        if (centered) {
            region.longSide = Math.max(region.getWidth(), region.getHeight());
            region.shortSide = Math.min(region.getWidth(), region.getHeight());
            rotation = region.getRotation();
            // Regions of kind 11 or 0 are cropped without any rotation.
            if (region.getKind() == 11.0f || region.getKind() == 0.0f) {
                rotation = 0.0f;
            }
            region.extent = Math.max(bounds[2], bounds[3]);
            // Centered mode crops around the centre. For example, centre x 100 with span 60 gives
            // cropX 70, floored at 0.
            region.cropX = (int)Math.max(bounds[0] - bounds[2] * 0.5, 0.0);
            region.cropY = (int)Math.max(bounds[1] - bounds[3] * 0.5, 0.0);
        } else {
            rotation = region.getRotation();
            region.extent = Math.max(bounds[2], bounds[3]);
            region.cropX = (int)region.getPosX();
            region.cropY = (int)region.getPosY();
        }
        // The crop size is cut to fit inside the bitmap. A non-positive size means the start lies
        // at or past the right or bottom edge.
        region.cropWidth = Math.min(width - region.cropX, (int)bounds[2]);
        region.cropHeight = Math.min(height - region.cropY, (int)bounds[3]);
        if (region.cropWidth <= 0 || region.cropHeight <= 0) {
            throw NotFoundException.withMessage("crop_w <= 0 || crop_h <= 0");
        }
        cropImage = binaryBitmap.crop(region.cropX, region.cropY, region.cropWidth, region.cropHeight);
        RegionLocator.rotateRegion(cropImage, rotation, region, bounds);
        return true;
    }

    private static void rotateRegion(BinaryBitmap binaryBitmap, float angle, CodeRegion codeRegion, float[] bounds) {
        float radians = (float)Math.toRadians(angle);
        // Size of the crop after rotating it by the given angle
        int rotatedHeight = (int)((double)codeRegion.cropWidth * Math.abs(Math.sin(radians)) + (double)codeRegion.cropHeight * Math.abs(Math.cos(radians)));
        int rotatedWidth = (int)((double)codeRegion.cropHeight * Math.abs(Math.sin(radians)) + (double)codeRegion.cropWidth * Math.abs(Math.cos(radians)));
        // The transform records the rotated canvas centre, the padding added on each side, and the
        // angle, which mapToOriginal uses to undo the rotation.
        codeRegion.transform[0] = (float)rotatedWidth * 0.5f;
        codeRegion.transform[1] = (float)rotatedHeight * 0.5f;
        codeRegion.transform[2] = (float)(rotatedWidth - codeRegion.cropWidth) * 0.5f;
        codeRegion.transform[3] = (float)(rotatedHeight - codeRegion.cropHeight) * 0.5f;
        codeRegion.transform[4] = radians;
        // With no rotation the crop is used as is, with zero offsets.
        if (angle == 0.0f) {
            codeRegion.rotatedCropX = 0;
            codeRegion.rotatedCropY = 0;
            codeRegion.image = binaryBitmap;
        } else {
            // The JNI rotation is given the source height and width, then the target height and
            // width, the angle and a scale of 1.0.
            byte[] rotatedPixels = LoadOpencvJNIUtil.imageRotate(binaryBitmap.getBinarizer().getLuminanceSource().getMatrix(), codeRegion.cropHeight, codeRegion.cropWidth, rotatedHeight, rotatedWidth, angle, 1.0);
            ByteMatrix byteMatrix = new ByteMatrix(rotatedPixels, rotatedWidth, rotatedHeight, 0, 0, rotatedWidth, rotatedHeight, false);
            ImageSource imageSource = new ImageSource(byteMatrix);
            BinaryBitmap rotatedBitmap = new BinaryBitmap(imageSource);
            float longSide;
            float shortSide;
            // For kinds 3 and 4 on a rotated image taller than wide, the long side is placed
            // vertically instead of horizontally.
            if (codeRegion.getKind() != 3.0f && codeRegion.getKind() != 4.0f || rotatedBitmap.getHeight() <= rotatedBitmap.getWidth()) {
                longSide = Math.max(bounds[2], bounds[3]);
                shortSide = Math.min(bounds[2], bounds[3]);
            } else {
                longSide = Math.min(bounds[2], bounds[3]);
                shortSide = Math.max(bounds[2], bounds[3]);
            }
            // Cuts a longSide by shortSide window centred on the rotated canvas, with the offsets
            // floored at 0 and the size cut to fit.
            codeRegion.rotatedCropX = (int)Math.max((double)rotatedWidth * 0.5 - (double)longSide * 0.5, 0.0);
            codeRegion.rotatedCropY = (int)Math.max((double)rotatedHeight * 0.5 - (double)shortSide * 0.5, 0.0);
            int cropWidth = Math.min(rotatedWidth - codeRegion.rotatedCropX, (int)longSide);
            int cropHeight = Math.min(rotatedHeight - codeRegion.rotatedCropY, (int)shortSide);
            codeRegion.image = rotatedBitmap.crop(codeRegion.rotatedCropX, codeRegion.rotatedCropY, cropWidth, cropHeight);
        }
    }

    public static void refinePoints(BitMatrix2 bitMatrix, Result result, float scale, CodeRegion codeRegion) {
        ResultPoint[] points = result.getResultPoints();
        // Only the first two points are used, and the first point's y gives the row that is
        // scanned.
        float left = Math.min(points[0].getX(), points[1].getX());
        float right = Math.max(points[0].getX(), points[1].getX());
        float row = points[0].getY();
        // The right edge and the row are clamped to the last column and row of the matrix.
        if (right > (float)(bitMatrix.getWidth() - 1)) {
            right = bitMatrix.getWidth() - 1;
        }
        if (row > (float)(bitMatrix.getHeight() - 1)) {
            row = bitMatrix.getHeight() - 1;
        }
        int height = bitMatrix.getHeight();
        int[] counts = new int[height];
        int top;
        int bottom;
        try {
            int[] scanBounds = RegionLocator.findScanBounds(bitMatrix, points, left, right, row, height, counts);
            top = scanBounds[0];
            bottom = scanBounds[1];
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            top = (int)points[0].getY();
            bottom = (int)points[0].getY();
        }
        // Corners are ordered top-left, top-right, bottom-right, bottom-left.
        ResultPoint[] refined = new ResultPoint[]{new ResultPoint(left, (float)top), new ResultPoint(right, (float)top), new ResultPoint(right, (float)bottom), new ResultPoint(left, (float)bottom)};
        if (codeRegion != null) {
            RegionLocator.mapPoints(refined, scale, codeRegion);
        }
        result.clearResultPoints();
        result.addResultPoints(refined);
    }

    // Finds the rows above and below the given row whose colour transition count drops below the average
    private static int[] findScanBounds(BitMatrix2 bitMatrix, ResultPoint[] points, float left, float right, float row, int height, int[] counts) {
        int maxCount = 0;
        int top = 0;
        int start = (int)left;
        int referenceCount = 0;
        // Counts colour transitions along the found row between left and right. Other rows are
        // compared against this reference count.
        for (int x = start; x < (int)right - 1; ) {
            boolean current = bitMatrix.get(x, (int)row);
            ++x;
            if (bitMatrix.get(x, (int)row) ^ current) {
                ++referenceCount;
            }
        }
        for (int y = 0; y < height; ++y) {
            int count = 0;
            int x = start;
            while (x < (int)right - 1) {
                boolean current = bitMatrix.get(x, y);
                ++x;
                if (current ^ bitMatrix.get(x, y)) {
                    ++count;
                }
            }
            float reference = referenceCount;
            // Rows whose count falls outside 0.5 to 1.5 times the reference are zeroed. For
            // example, a reference of 20 keeps counts from 10 to 30.
            if ((float)count > 1.5f * reference) {
                count = 0;
            }
            if ((float)count < reference * 0.5f) {
                count = 0;
            }
            counts[y] = count;
            maxCount = counts[y] > maxCount ? counts[y] : maxCount;
        }
        int bottom;
        if (maxCount > 0) {
            float[] ratios = new float[height];
            for (int i = 0; i < height; ++i) {
                ratios[i] = (float)counts[i] / (float)maxCount;
            }
            float sum = 0.0f;
            for (int i = 0; i < height; ++i) {
                sum += ratios[i];
            }
            // The threshold is the mean of the counts normalised by their maximum, so it falls
            // between 0 and 1 and the cap never takes effect.
            float threshold = sum / (float)height;
            if (threshold > 1.0) {
                threshold = 0.99f;
            }
            bottom = (int)row;
            // Scans upward from the row to the nearest row below the threshold. If none is found,
            // top stays 0.
            for (int i = bottom; i >= 0; --i) {
                if (ratios[i] < threshold) {
                    top = i;
                    break;
                }
            }
            found: {
                // Scans downward from the row. If every row down to the end stays at or above the
                // threshold, bottom becomes 0.
                for (; bottom < height; ++bottom) {
                    if (ratios[bottom] < threshold) {
                        break found;
                    }
                }
                bottom = 0;
            }
        } else {
            bottom = 0;
        }
        // When neither bound was found, the box is set to 10 rows on each side of the first point,
        // clamped to the matrix.
        if (top == 0 && bottom == 0) {
            top = (int)points[0].getY() - 10 < 0 ? 0 : (int)points[0].getY() - 10;
            int candidate = (int)points[0].getY() + 10;
            bottom = height - 1;
            if (candidate <= bottom) {
                bottom = (int)points[0].getY() + 10;
            }
        }
        return new int[]{top, bottom};
    }

    private static ResultPoint mapToOriginal(float x, float y, CodeRegion codeRegion) {
        float[] transform = codeRegion.transform;
        if (transform == null || transform.length != 5) {
            return new ResultPoint(x, y);
        }
        // Undoes the rotation by turning the point by the negative angle about the rotated canvas
        // centre.
        double angle = -codeRegion.transform[4];
        double rotatedX = (double)(x - codeRegion.transform[0]) * Math.cos(angle) + (double)(y - codeRegion.transform[1]) * Math.sin(angle);
        transform = codeRegion.transform;
        int mappedX = (int)(rotatedX + (double)transform[0]);
        double rotatedY = -(x - codeRegion.transform[0]) * Math.sin(angle) + (double)(y - codeRegion.transform[1]) * Math.cos(angle);
        transform = codeRegion.transform;
        int mappedY = (int)(rotatedY + (double)transform[1]);
        // Removing the rotation padding puts the point back in crop coordinates, and adding the
        // crop offset puts it back in the original bitmap.
        return new ResultPoint((float)mappedX - transform[2] + (float)codeRegion.cropX, (float)mappedY - transform[3] + (float)codeRegion.cropY);
    }

    public static void mapPoints(ResultPoint[] points, float scale, CodeRegion codeRegion) {
        if (codeRegion == null || points == null) {
            return;
        }
        for (int i = 0; i < points.length; ++i) {
            // Points are first scaled, then shifted by the rotated-crop offset into rotated-canvas
            // coordinates before being mapped back.
            points[i] = RegionLocator.mapToOriginal((float)codeRegion.rotatedCropX + points[i].getX() * scale, (float)codeRegion.rotatedCropY + points[i].getY() * scale, codeRegion);
        }
    }
}
