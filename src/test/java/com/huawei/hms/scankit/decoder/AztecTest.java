package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class AztecTest {
    private static final int MODULE = 3;
    private static final int QUIET = 12;

    /** The symbol's modules as a grey image (dark 0, light 255), optionally mirrored left to right. */
    private static BinaryBitmap render(BitMatrix symbol, boolean mirror) {
        int w = symbol.getWidth() * MODULE + 2 * QUIET;
        int h = symbol.getHeight() * MODULE + 2 * QUIET;
        byte[] pixels = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int mx = (x - QUIET) / MODULE;
                int my = (y - QUIET) / MODULE;
                boolean inside = x >= QUIET && y >= QUIET && mx < symbol.getWidth() && my < symbol.getHeight();
                boolean dark = inside && symbol.get(mirror ? symbol.getWidth() - 1 - mx : mx, my);
                pixels[y * w + x] = (byte) (dark ? 0 : 255);
            }
        }
        return new BinaryBitmap(new ImageSource(new ByteMatrix(pixels, w, h, 0, 0, w, h, false)));
    }

    @Test
    public void readsAztecSymbol() throws Exception {
        String text = "Aztec 2D: scankit 1234, ok.";
        BitMatrix symbol = new AztecWriter().encode(text, BarcodeFormat.AZTEC, 0, 0);
        Result result = new AztecReader().decode(render(symbol, false), null);
        assertEquals(text, result.getText());
        assertEquals(BarcodeFormat2.AZTEC, result.getBarcodeFormat());
        assertEquals(4, result.getResultPoints().length);
    }

    @Test
    public void readsMirroredSymbolOnSecondAttempt() throws Exception {
        String text = "MIRRORED aztec";
        BitMatrix symbol = new AztecWriter().encode(text, BarcodeFormat.AZTEC, 0, 0);
        Result result = new AztecReader().decode(render(symbol, true), null);
        assertEquals(text, result.getText());
    }

    @Test(expected = NotFoundException.class)
    public void blankImageIsNotFound() throws Exception {
        new AztecReader().decode(render(new BitMatrix(20, 20), false), null);
    }

    @Test
    public void encodesLikeZxingHighLevelEncoder() {
        StringBuilder longBinary = new StringBuilder("x");
        for (int i = 0; i < 70; i++) {
            longBinary.append((char) (0xa0 + i));
        }
        String[] texts = { "Hello, World: 12.5 EUR. ok\r\n{a}#b@C \u00e9\u00fc\u00e0 x", longBinary.toString() };
        for (String text : texts) {
            byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            assertEquals(text, new HighLevelEncoder(bytes).encode(),
                new ModeSwitchEncoder(bytes).encode().toBitArray());
        }
    }
}
