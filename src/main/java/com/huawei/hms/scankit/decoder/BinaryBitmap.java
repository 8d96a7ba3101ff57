package com.huawei.hms.scankit.decoder;

/**
 * An image as the readers see it: grey levels from its source, turned into dark and light modules
 * by its binarizer (an ImageSource).
 */
public final class BinaryBitmap {
    private final ImageSource binarizer;
    /**
     * Null until getBlackMatrix first succeeds; after that every call shares it, and it is not
     * worked out again.
     */
    private BitMatrix2 matrix;

    public BinaryBitmap(ImageSource binarizer) {
        this.binarizer = binarizer;
    }

    public int getWidth() {
        return binarizer.getWidth();
    }

    public int getHeight() {
        return binarizer.getHeight();
    }

    public ImageSource getBinarizer() {
        return binarizer;
    }

    /** The whole image in dark and light, worked out once and kept. */
    public BitMatrix2 getBlackMatrix() throws NotFoundException {
        // A failed binarization leaves matrix null, so the next call tries again.
        if (matrix == null) {
            try {
                matrix = new BitMatrix2(binarizer.getBlackMatrix());
            } catch (com.google.zxing.NotFoundException e) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        return matrix;
    }

    public BinaryBitmap crop(int left, int top, int width, int height) {
        // The crop is of the grey levels. The new bitmap binarizes on its own, and no kept matrix
        // carries over.
        return new BinaryBitmap(new ImageSource(binarizer.getLuminanceSource().crop(left, top, width, height)));
    }

    /** Row y of the image in dark and light, as the one-dimensional readers scan it. */
    public BitRow getBlackRow(int y) throws NotFoundException {
        try {
            // Null asks the binarizer for a new row array, so no two calls share one.
            return new BitRow(binarizer.getBlackRow(y, null));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
