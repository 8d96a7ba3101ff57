package com.huawei.hms.scankit.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.qrcode.decoder.Version;

import java.util.Map;

/**
 * Finds a QR code in a black-and-white image and samples its modules: the three finder patterns
 * give the module size, the symbol's dimension and (from version 2 on, where it can be found) an
 * alignment pattern; a perspective transform through them then reads one bit per module.
 */
public class Detector {
    private final BitMatrix2 image;

    public Detector(BitMatrix2 image) {
        this.image = image;
    }

    public final DetectorResult detect(Map<DecodeHintType, ?> hints) throws NotFoundException {
        // Hints may be null; then no callback is told of found points.
        ResultPointCallback callback =
            hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        FinderPatternInfo info = new FinderPatternFinder(image, callback).find();
        FinderPattern topLeft = info.getTopLeft();
        FinderPattern topRight = info.getTopRight();
        FinderPattern bottomLeft = info.getBottomLeft();

        Geometry geometry = new Geometry(image);
        float moduleSize = geometry.moduleSize(topLeft, topRight, bottomLeft);
        // A module under one pixel wide is rejected before the dimension is worked out from it.
        if (moduleSize < 1.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        int dimension = computeDimension(topLeft, topRight, bottomLeft, moduleSize);
        Version version;
        // A size not of the form 4v + 17, or a version outside 1-40, counts as not found. The
        // version only guides the alignment search.
        try {
            version = Version.getProvisionalVersionForDimension(dimension);
        } catch (FormatException | IllegalArgumentException e) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Where the bottom-right corner would be if the symbol were a parallelogram.
        float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
        float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();
        ResultPoint alignment = null;
        if (version.getAlignmentPatternCenters().length > 0) {
            // The bottom-right alignment pattern lies 3 modules in from that corner's finder centre.
            float correction = 1.0f - 3.0f / (version.getDimensionForVersion() - 7);
            int estAlignmentX = (int) (topLeft.getX() + correction * (bottomRightX - topLeft.getX()));
            int estAlignmentY = (int) (topLeft.getY() + correction * (bottomRightY - topLeft.getY()));
            // Search windows of 4, 8, then 16 module sizes, the narrow one first, until one finds
            // the pattern.
            for (int allowance = 4; allowance <= 16 && alignment == null; allowance <<= 1) {
                alignment = geometry.alignment(moduleSize, estAlignmentX, estAlignmentY, allowance);
            }
        }

        // Finder centres sit 3.5 modules in from each edge. E.g. 25 modules gives grid points 3.5
        // and 21.5.
        float dimMinusThree = dimension - 3.5f;
        float gridBottomRight = dimMinusThree;
        // Without an alignment, the parallelogram corner is mapped to where a fourth finder centre
        // would be.
        if (alignment != null) {
            bottomRightX = alignment.getX();
            bottomRightY = alignment.getY();
            // The alignment centre is 3 modules further in, 18.5 for 25 modules.
            gridBottomRight = dimMinusThree - 3.0f;
        }
        PerspectiveTransform transform = PerspectiveTransform.quadrilateralToQuadrilateral(3.5f, 3.5f,
            dimMinusThree, 3.5f, gridBottomRight, gridBottomRight, 3.5f, dimMinusThree, topLeft.getX(),
            topLeft.getY(), topRight.getX(), topRight.getY(), bottomRightX, bottomRightY, bottomLeft.getX(),
            bottomLeft.getY());
        BitMatrix2 bits = GridSampler.getInstance().sampleGrid(image, dimension, dimension, transform, false);

        // The order is bottom-left, top-left, top-right, then the alignment when found.
        ResultPoint[] points = alignment == null ? new ResultPoint[] {bottomLeft, topLeft, topRight}
            : new ResultPoint[] {bottomLeft, topLeft, topRight, alignment};
        // A copy the reader may reorder (mirrored symbols) without touching the detected points.
        return new DetectorResult(bits, points, points.clone(), dimension);
    }

    /**
     * The number of modules across: the distances between finder centres in modules, plus the 7
     * modules outside them, brought to the nearest size of the form 4 * version + 17.
     */
    private static int computeDimension(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft,
        float moduleSize) throws NotFoundException {
        // E.g. centres 180 px apart at 10 px a module give 18, and 18 + 7 = 25.
        int topDimension = Math.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
        int leftDimension = Math.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize);
        // Integer halving drops a half: 18 and 19 give 18.
        int dimension = ((topDimension + leftDimension) / 2) + 7;
        // Valid sizes are 1 mod 4. 0 rounds up (24 to 25), 2 rounds down (26 to 25), and 3 is
        // refused as too far from either.
        switch (dimension & 0x03) {
            case 0:
                dimension++;
                break;
            case 2:
                dimension--;
                break;
            case 3:
                throw NotFoundException.getNotFoundInstance();
            default:
                break;
        }
        return dimension;
    }

    /** zxing's measurements of module size and its alignment pattern search, on the same bits. */
    private static final class Geometry extends com.google.zxing.qrcode.detector.Detector {
        /**
         * Only zxing's protected helpers are used on the same bits; its own detect is never called
         * here.
         */
        Geometry(BitMatrix2 image) {
            super(image.toBitMatrix());
        }

        float moduleSize(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft) {
            return calculateModuleSize(topLeft, topRight, bottomLeft);
        }

        /** The alignment pattern near (x, y), or null when there is none within the allowance. */
        ResultPoint alignment(float moduleSize, int x, int y, float allowance) {
            try {
                // zxing's point is copied into this package's ResultPoint.
                com.google.zxing.ResultPoint found = findAlignmentInRegion(moduleSize, x, y, allowance);
                return new ResultPoint(found.getX(), found.getY());
            } catch (com.google.zxing.NotFoundException e) {
                // Not found becomes null, so the caller can widen the window.
                return null;
            }
        }
    }
}
