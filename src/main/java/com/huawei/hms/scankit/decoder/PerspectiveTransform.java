package com.huawei.hms.scankit.decoder;

/**
 * A plane projective mapping in homogeneous coordinates: (x, y) goes to
 * ((m[0] x + m[1] y + m[2]) / w, (m[3] x + m[4] y + m[5]) / w) with w = m[6] x + m[7] y + m[8].
 * It can be built to carry any four points onto any other four, and applied either way.
 */
public final class PerspectiveTransform {
    private final float[] matrix;
    private float[] inverse;

    private PerspectiveTransform(float[] matrix) {
        this.matrix = matrix;
    }

    /** The transform that carries (x0, y0) .. (x3, y3) onto (x0p, y0p) .. (x3p, y3p), in that order. */
    public static PerspectiveTransform quadrilateralToQuadrilateral(float x0, float y0, float x1, float y1,
        float x2, float y2, float x3, float y3, float x0p, float y0p, float x1p, float y1p, float x2p, float y2p,
        float x3p, float y3p) {
        float[] fromSquare = squareToQuadrilateral(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
        // Source quad to unit square by the adjugate, then square to destination quad; the product
        // applies toSquare first.
        float[] toSquare = adjoint(squareToQuadrilateral(x0, y0, x1, y1, x2, y2, x3, y3));
        return new PerspectiveTransform(multiply(fromSquare, toSquare));
    }

    /** Maps each x, y pair of points in place. */
    public void transformPoints(float[] points) {
        apply(matrix, points);
    }

    /** Maps each x, y pair of points in place by the inverse of this transform. */
    public void inverseTransformPoints(float[] points) {
        if (inverse == null) {
            // The adjugate stands in for the inverse: its missing 1/det scale cancels in the
            // division by w.
            inverse = adjoint(matrix);
        }
        apply(inverse, points);
    }

    private static void apply(float[] m, float[] points) {
        // Pairs stop at length - 1, so an odd trailing value is left unchanged.
        int max = points.length - 1;
        for (int i = 0; i < max; i += 2) {
            float x = points[i];
            float y = points[i + 1];
            float w = m[6] * x + m[7] * y + m[8];
            points[i] = (m[0] * x + m[1] * y + m[2]) / w;
            points[i + 1] = (m[3] * x + m[4] * y + m[5]) / w;
        }
    }

    /** Carries the unit square's corners (0,0), (1,0), (1,1), (0,1) onto the four points given. */
    private static float[] squareToQuadrilateral(float x0, float y0, float x1, float y1, float x2, float y2,
        float x3, float y3) {
        float dx3 = x0 - x1 + x2 - x3;
        float dy3 = y0 - y1 + y2 - y3;
        // Both are zero exactly when the points form a parallelogram; the unit square onto itself
        // gives the identity {1, 0, 0, 0, 1, 0, 0, 0, 1}.
        if (dx3 == 0.0f && dy3 == 0.0f) {
            // A parallelogram: the mapping is affine.
            return new float[] {x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f};
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        // Zero when three corners lie on one line; g and h are then infinite or NaN.
        float denominator = dx1 * dy2 - dx2 * dy1;
        float g = (dx3 * dy2 - dx2 * dy3) / denominator;
        float h = (dx1 * dy3 - dx3 * dy1) / denominator;
        return new float[] {x1 - x0 + g * x1, x3 - x0 + h * x3, x0, y1 - y0 + g * y1, y3 - y0 + h * y3, y0, g, h,
            1.0f};
    }

    /** The adjugate of a 3 x 3 matrix: its inverse up to a scale, which a projective map ignores. */
    private static float[] adjoint(float[] m) {
        return new float[] {
            m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
            m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
            m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]
        };
    }

    private static float[] multiply(float[] a, float[] b) {
        float[] product = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                product[row * 3 + col] =
                    a[row * 3] * b[col] + a[row * 3 + 1] * b[3 + col] + a[row * 3 + 2] * b[6 + col];
            }
        }
        return product;
    }
}
