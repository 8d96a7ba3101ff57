package com.pelrofen.ccrengine;

import com.pelrofen.ccrengine.key.ISBaseScanActivity;

/**
 * Bank card scanning screen. The bank card recognizer is a native engine that this build does not
 * carry: no border is ever found and no card recognized, so the user can only close the screen
 * (cancelled).
 */
public class ISCardScanActivity extends ISBaseScanActivity {

    @Override
    public int[] detectBorder(byte[] data, int width, int height, int previewFormat, int up, int right, int bottom) {
        // Null means no border, so recognizeCard is never reached from the preview.
        return null;
    }

    @Override
    public int recognizeCard(byte[] cardImageBuffer, int width, int height) {
        // -3 is the not-recognized code.
        return -3;
    }
}
