package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;

public class UpcEanReadersTest {
    private static final int MODULE_PX = 3;
    private static final int QUIET_MODULES = 12;
    private static final int HEIGHT = 40;

    /** The code's modules drawn dark on light, with a quiet zone on both sides. */
    private static BinaryBitmap render(boolean[] modules) {
        int width = (modules.length + 2 * QUIET_MODULES) * MODULE_PX;
        byte[] pixels = new byte[width * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < width; x++) {
                int module = x / MODULE_PX - QUIET_MODULES;
                boolean dark = module >= 0 && module < modules.length && modules[module];
                pixels[y * width + x] = dark ? (byte) 0 : (byte) 255;
            }
        }
        return new BinaryBitmap(new ImageSource(new ByteMatrix(pixels, width, HEIGHT, 0, 0, width, HEIGHT, false)));
    }

    @Test
    public void ean13ImageDecodesToItsDigits() throws Exception {
        Result result = new MultiFormatUPCEANReader(null).decode(render(new EAN13Writer().encode("5901234123457")), null);
        assertEquals("5901234123457", result.getText());
        assertEquals(BarcodeFormat2.EAN_13, result.getBarcodeFormat());
    }

    @Test
    public void ean8ImageDecodes() throws Exception {
        Result result = new MultiFormatUPCEANReader(null).decode(render(new EAN8Writer().encode("96385074")), null);
        assertEquals("96385074", result.getText());
        assertEquals(BarcodeFormat2.EAN_8, result.getBarcodeFormat());
    }

    @Test
    public void upcAAskedForComesBackWithoutTheLeadingZero() throws Exception {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat2.UPC_A));
        // A UPC-A symbol is the EAN-13 symbol of its digits behind a 0.
        BinaryBitmap image = render(new EAN13Writer().encode("0036000291452"));
        Result result = new MultiFormatUPCEANReader(hints).decode(image, hints);
        assertEquals("036000291452", result.getText());
        assertEquals(BarcodeFormat2.UPC_A, result.getBarcodeFormat());
    }

    @Test(expected = NotFoundException.class)
    public void wrongCheckDigitIsNotFound() throws Exception {
        boolean[] modules = new EAN13Writer().encode("5901234123457");
        // The last digit's seven modules (85-91) taken from a code whose check digit is 4.
        System.arraycopy(new EAN13Writer().encode("5901234123464"), 85, modules, 85, 7);
        new MultiFormatUPCEANReader(null).decode(render(modules), null);
    }
}
