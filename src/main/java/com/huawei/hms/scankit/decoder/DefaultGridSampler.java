package com.huawei.hms.scankit.decoder;

public final class DefaultGridSampler extends GridSampler {
    @Override
    public BitMatrix2 sampleGrid(BitMatrix2 image, int dimensionX, int dimensionY, float p1ToX, float p1ToY,
        float p2ToX, float p2ToY, float p3ToX, float p3ToY, float p4ToX, float p4ToY, float p1FromX, float p1FromY,
        float p2FromX, float p2FromY, float p3FromX, float p3FromY, float p4FromX, float p4FromY)
        throws NotFoundException {
        PerspectiveTransform transform =
            PerspectiveTransform.quadrilateralToQuadrilateral(p1ToX, p1ToY, p2ToX, p2ToY, p3ToX, p3ToY, p4ToX, p4ToY,
                p1FromX, p1FromY, p2FromX, p2FromY, p3FromX, p3FromY, p4FromX, p4FromY);
        return sampleGrid(image, dimensionX, dimensionY, transform, false);
    }

    /**
     * sampleScanlines
     * 
     * @param image the image from which to sample
     * @param dimensionX width of {@link BitMatrix2} to sample from image
     * @param dimensionY height of {@link BitMatrix2} to sample from image
     * @param transform {@link PerspectiveTransform} mapping each BitMatrix2 coordinate to a point in an image
     * @return the sampled BitMatrix2
     * @throws NotFoundException if a dimension is not positive or sampling goes out of bounds
     */
    public BitMatrix2 sampleScanlines(BitMatrix2 image, int dimensionX, int dimensionY, PerspectiveTransform transform)
        throws NotFoundException {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix2 bits = new BitMatrix2(dimensionX, dimensionY);
        // Interleaved x,y pairs for one row, sampled at module centres (+0.5).
        float[] points = new float[dimensionX * 2];
        for (int y = 0; y < dimensionY; y++) {
            int max = points.length;
            float iValue = y + 0.5f;
            for (int x = 0; x < max; x += 2) {
                points[x] = (x / 2) + 0.5f;
                points[x + 1] = iValue;
            }
            // The inverse mapping is used only when both flags are set.
            if (DecoderFlags.alternateSampling && DecoderFlags.transformInverse) {
                transform.inverseTransformPoints(points);
            } else {
                transform.transformPoints(points);
            }
            // Points that fall outside the image are treated as black
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            try {
                for (int x = 0; x < max; x += 2) {
                    int px = (int) points[x];
                    int py = (int) points[x + 1];
                    // This allows one pixel of slack on each side, so image.get can still throw.
                    // That exception becomes NotFoundException.
                    if (px < -1 || px > imageWidth || py < -1 || py > imageHeight) {
                        bits.set(x / 2, y);
                        continue;
                    }
                    if (image.get(px, py)) {
                        // Black(-ish) pixel
                        bits.set(x / 2, y);
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        return bits;
    }

    @Override
    public BitMatrix2 sampleGrid(BitMatrix2 image, int dimensionX, int dimensionY, PerspectiveTransform transform,
        boolean usePureBarcode) throws NotFoundException {
        // Row sampling runs when invertSampling matches usePureBarcode, or when preferScanlines is
        // set; otherwise cross sampling runs.
        if ((DecoderFlags.invertSampling && usePureBarcode) || !DecoderFlags.invertSampling && !usePureBarcode
            || DecoderFlags.preferScanlines) {
            return sampleScanlines(image, dimensionX, dimensionY, transform);
        }
        return sampleCross(image, dimensionX, dimensionY, transform);
    }

    /**
     * sampleCross
     * 
     * @param image the image from which to sample
     * @param dimensionX width of {@link BitMatrix2} to sample from image
     * @param dimensionY height of {@link BitMatrix2} to sample from image
     * @param transform {@link PerspectiveTransform} mapping each BitMatrix2 coordinate to a point in an image
     * @return the sampled BitMatrix2
     * @throws NotFoundException if a dimension is not positive or sampling goes out of bounds
     */
    public BitMatrix2 sampleCross(BitMatrix2 image, int dimensionX, int dimensionY, PerspectiveTransform transform)
        throws NotFoundException {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix2 bits = new BitMatrix2(dimensionX, dimensionY);
        float[] points = new float[10];
        for (int y = 0; y < dimensionY; y++) {
            for (int x = 0; x < dimensionX; x++) {
                // Five points per module: centre plus offsets of ±0.2 module along each axis.
                points[0] = x - 0.2f + 0.5f;
                points[1] = y + 0.5f;
                points[2] = x + 0.2f + 0.5f;
                points[3] = y + 0.5f;
                points[4] = x + 0.5f;
                points[5] = y - 0.2f + 0.5f;
                points[6] = x + 0.5f;
                points[7] = y + 0.2f + 0.5f;
                points[8] = x + 0.5f;
                points[9] = y + 0.5f;
                if (DecoderFlags.alternateSampling && DecoderFlags.transformInverse) {
                    transform.inverseTransformPoints(points);
                } else {
                    transform.transformPoints(points);
                }
                // A module is black when at least 3 of its 5 sample points inside the image are black
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                int count = 0;
                try {
                    for (int i = 0; i < 5; i++) {
                        int offset = 2 * i;
                        int px = (int) points[offset];
                        int py = (int) points[offset + 1];
                        // Points outside the image are skipped and count as not black, unlike in
                        // sampleScanlines.
                        if (px < -1 || px > imageWidth || py < -1 || py > imageHeight) {
                            continue;
                        }
                        if (image.get(px, py)) {
                            count += 1;
                        }
                    }
                    if (count >= 3) {
                        bits.set(x, y);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw NotFoundException.getNotFoundInstance();
                }
            }
        }
        return bits;
    }
}
