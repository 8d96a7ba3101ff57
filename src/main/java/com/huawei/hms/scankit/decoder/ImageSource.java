package com.huawei.hms.scankit.decoder;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

/**
 * Turns grey levels into dark and light with zxing's local-threshold binarizer.
 */
public final class ImageSource extends Binarizer {
    private final HybridBinarizer binarizer;

    public ImageSource(LuminanceSource source) {
        super(source);
        this.binarizer = new HybridBinarizer(source);
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    /**
     * Every call goes to the one HybridBinarizer made in the constructor, so rows and the full
     * matrix come from the same source.
     */
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return binarizer.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // A fresh wrapper with its own HybridBinarizer; nothing built for this source is shared.
        return new ImageSource(source);
    }
}
