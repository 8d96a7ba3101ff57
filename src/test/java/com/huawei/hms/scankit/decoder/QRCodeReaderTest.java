package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import org.junit.Test;

import java.util.Arrays;

public class QRCodeReaderTest {
    @Test
    public void renderedSymbolDecodesToItsText() throws Exception {
        String text = "QRCodeReaderTest: https://127.0.0.1:18080/scan?id=0042";
        com.google.zxing.qrcode.encoder.ByteMatrix matrix = Encoder.encode(text, ErrorCorrectionLevel.Q).getMatrix();
        int module = 4;
        int size = matrix.getWidth();
        int width = (size + 8) * module + 9;
        int height = (size + 8) * module + 6;
        byte[] pixels = new byte[width * height];
        Arrays.fill(pixels, (byte) 225);
        // Dark modules after a quiet zone of 4 modules, shifted 5 px right and 2 px down.
        for (int y = 0; y < size * module; y++) {
            for (int x = 0; x < size * module; x++) {
                if (matrix.get(x / module, y / module) == 1) {
                    pixels[(2 + 4 * module + y) * width + 5 + 4 * module + x] = (byte) 25;
                }
            }
        }
        BinaryBitmap bitmap =
            new BinaryBitmap(new ImageSource(new ByteMatrix(pixels, width, height, 0, 0, width, height, false)));

        Result2 result = new QRCodeReader().decode(bitmap, null);

        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat2.QR_CODE, result.getBarcodeFormat());
    }
}
