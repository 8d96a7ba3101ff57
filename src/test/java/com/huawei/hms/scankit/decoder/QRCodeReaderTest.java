package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import org.junit.Test;

import java.util.Arrays;

public class QRCodeReaderTest {
    private static final int MODULE = 4;

    /** The symbol's modules dark on light after a quiet zone of 4 modules, shifted 5 px right and 2 px down. */
    private static BinaryBitmap render(ByteMatrix matrix) {
        int size = matrix.getWidth();
        int width = (size + 8) * MODULE + 9;
        int height = (size + 8) * MODULE + 6;
        byte[] pixels = new byte[width * height];
        Arrays.fill(pixels, (byte) 225);
        for (int y = 0; y < size * MODULE; y++) {
            for (int x = 0; x < size * MODULE; x++) {
                if (matrix.get(x / MODULE, y / MODULE) == 1) {
                    pixels[(2 + 4 * MODULE + y) * width + 5 + 4 * MODULE + x] = (byte) 25;
                }
            }
        }
        return new BinaryBitmap(new ImageSource(
            new com.huawei.hms.scankit.decoder.ByteMatrix(pixels, width, height, 0, 0, width, height, false)));
    }

    @Test
    public void renderedSymbolDecodesToItsText() throws Exception {
        String text = "QRCodeReaderTest: https://127.0.0.1:18080/scan?id=0042";
        ByteMatrix matrix = Encoder.encode(text, ErrorCorrectionLevel.Q).getMatrix();

        Result result = new QRCodeReader().decode(render(matrix), null);

        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat2.QR_CODE, result.getBarcodeFormat());
        // Bottom-left, top-left, top-right finder centres, 3.5 modules in from the symbol's corners.
        float near = (4 + 3.5f) * MODULE;
        float far = (4 + matrix.getWidth() - 3.5f) * MODULE;
        ResultPoint[] points = result.getResultPoints();
        assertEquals(5 + near, points[1].getX(), 1.5f);
        assertEquals(2 + near, points[1].getY(), 1.5f);
        assertEquals(5 + far, points[2].getX(), 1.5f);
        assertEquals(2 + far, points[0].getY(), 1.5f);
    }

    @Test
    public void imageWithoutCodeIsNotFound() throws Exception {
        try {
            new QRCodeReader().decode(render(new ByteMatrix(25, 25)), null);
            fail("a blank image gave a symbol");
        } catch (NotFoundException expected) {
            // no finder patterns
        }
    }
}
