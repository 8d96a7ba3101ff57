package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import org.junit.Test;

/**
 * The rules the QR decoder rests on: error correction, the mirrored retry, and refusal of a symbol it can't read.
 */
public class BlockDecoderTest {
    private static final String TEXT = "scankit QR 0123456789 / décodé";

    private static BitMatrix2 encode(String text, boolean transposed) throws Exception {
        ByteMatrix matrix = Encoder.encode(text, ErrorCorrectionLevel.M).getMatrix();
        BitMatrix2 bits = new BitMatrix2(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y) == 1) {
                    if (transposed) {
                        bits.set(y, x);
                    } else {
                        bits.set(x, y);
                    }
                }
            }
        }
        return bits;
    }

    @Test
    public void correctsAFewFlippedDataModules() throws Exception {
        BitMatrix2 bits = encode(TEXT, false);
        int d = bits.getWidth();
        // The bottom-right corner holds the first data codewords.
        bits.flip(d - 1, d - 1);
        bits.flip(d - 2, d - 3);
        bits.flip(d - 1, d - 6);
        bits.flip(d - 2, d - 8);

        assertEquals(TEXT, new BlockDecoder().decode(bits, null).getText());
    }

    @Test
    public void readsAMirroredSymbolAndMarksIt() throws Exception {
        DecoderResult result = new BlockDecoder().decode(encode(TEXT, true), null);

        assertEquals(TEXT, result.getText());
        assertTrue(result.getOther() instanceof PointsMetadata);
    }

    @Test
    public void tooManyWrongModulesAreNotRead() throws Exception {
        BitMatrix2 bits = encode(TEXT, false);
        int d = bits.getWidth();
        for (int y = 9; y < d; y++) {
            for (int x = 9; x < d; x++) {
                bits.flip(x, y);
            }
        }
        try {
            new BlockDecoder().decode(bits, null);
            fail("read a symbol with a quarter of its modules flipped");
        } catch (NotFoundException expected) {
            // the first (unmirrored) reading's error
        }
    }
}
