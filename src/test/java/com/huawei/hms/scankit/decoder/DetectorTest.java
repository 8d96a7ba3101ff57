package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import org.junit.Test;

import java.util.Arrays;

public class DetectorTest {
    private static final int MODULE = 4;

    /** The symbol's modules drawn dark (20) on light (230), with a 4-module quiet zone, shifted by left/top. */
    private static BinaryBitmap render(com.google.zxing.qrcode.encoder.ByteMatrix matrix, int left, int top) {
        int size = matrix.getWidth();
        int width = (size + 8) * MODULE + left + 5;
        int height = (size + 8) * MODULE + top + 5;
        byte[] pixels = new byte[width * height];
        Arrays.fill(pixels, (byte) 230);
        for (int y = 0; y < size * MODULE; y++) {
            for (int x = 0; x < size * MODULE; x++) {
                if (matrix.get(x / MODULE, y / MODULE) == 1) {
                    pixels[(top + 4 * MODULE + y) * width + left + 4 * MODULE + x] = (byte) 20;
                }
            }
        }
        return new BinaryBitmap(new ImageSource(new ByteMatrix(pixels, width, height, 0, 0, width, height, false)));
    }

    @Test
    public void detectSamplesEveryModuleOfTheSymbol() throws Exception {
        QRCode code = Encoder.encode("Detector test: 0123456789 ABCDEFGHIJ", ErrorCorrectionLevel.M);
        com.google.zxing.qrcode.encoder.ByteMatrix matrix = code.getMatrix();
        int size = matrix.getWidth();

        DetectorResult result = new Detector(render(matrix, 7, 3).getBlackMatrix()).detect(null);

        assertEquals(code.getVersion().getDimensionForVersion(), result.getDimension());
        BitMatrix2 bits = result.getBits();
        assertEquals(size, bits.getWidth());
        assertEquals(size, bits.getHeight());
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                assertEquals("module " + x + "," + y, matrix.get(x, y) == 1, bits.get(x, y));
            }
        }
        // Bottom-left, top-left, top-right finder centres, 3.5 modules in from the symbol's corners.
        float near = 4 * MODULE + 3.5f * MODULE;
        float far = 4 * MODULE + (size - 3.5f) * MODULE;
        ResultPoint[] points = result.getPoints();
        assertEquals(7 + near, points[1].getX(), 1.5f);
        assertEquals(3 + near, points[1].getY(), 1.5f);
        assertEquals(7 + far, points[2].getX(), 1.5f);
        assertEquals(3 + far, points[0].getY(), 1.5f);
    }

    @Test
    public void imageWithoutCodeIsNotFound() throws Exception {
        BinaryBitmap blank = render(new com.google.zxing.qrcode.encoder.ByteMatrix(25, 25), 0, 0);
        try {
            new Detector(blank.getBlackMatrix()).detect(null);
            fail("a blank image gave a symbol");
        } catch (NotFoundException expected) {
            // no finder patterns
        }
    }
}
