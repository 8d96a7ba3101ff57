package com.huawei.hms.scankit.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.List;

import org.junit.Test;

public class RegionLocatorTest {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 240;
    private static final int MODULE = 4;
    private static final int CODE_X = 150;
    private static final int CODE_Y = 70;
    // Version 1: 21 modules a side
    private static final int CODE_SIZE = 21 * MODULE;

    private static BinaryBitmap image() throws Exception {
        com.google.zxing.qrcode.encoder.ByteMatrix code = Encoder.encode("HELLO", ErrorCorrectionLevel.L).getMatrix();
        byte[] pixels = new byte[WIDTH * HEIGHT];
        java.util.Arrays.fill(pixels, (byte)230);
        for (int y = 0; y < code.getHeight() * MODULE; ++y) {
            for (int x = 0; x < code.getWidth() * MODULE; ++x) {
                if (code.get(x / MODULE, y / MODULE) == 1) {
                    pixels[(CODE_Y + y) * WIDTH + CODE_X + x] = (byte)20;
                }
            }
        }
        return new BinaryBitmap(new ImageSource(new ByteMatrix(pixels, WIDTH, HEIGHT, 0, 0, WIDTH, HEIGHT, false)));
    }

    private static Result read(BinaryBitmap crop) throws Exception {
        return new QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new HybridBinarizer(crop.getBinarizer().getLuminanceSource())));
    }

    @Test
    public void findsTheCodeAndCropsItUpright() throws Exception {
        BinaryBitmap bitmap = image();
        List<CodeRegion> regions = RegionLocator.detectRegions(true, bitmap, 1, false);
        assertEquals(1, regions.size());
        CodeRegion region = regions.get(0);
        assertTrue(RegionLocator.cropRegion(true, bitmap, region));
        assertTrue(region.cropX <= CODE_X && region.cropY <= CODE_Y);
        assertTrue(region.cropX + region.cropWidth >= CODE_X + CODE_SIZE);
        assertTrue(region.cropY + region.cropHeight >= CODE_Y + CODE_SIZE);
        assertEquals(region.cropWidth, region.image.getWidth());
        assertEquals(region.cropHeight, region.image.getHeight());
        assertTrue(region.image.getWidth() < WIDTH / 2);
        assertEquals("HELLO", read(region.image).getText());
    }

    @Test
    public void rotatedRegionIsTurnedUprightAndPointsMapBack() throws Exception {
        BinaryBitmap bitmap = image();
        // A 100 x 140 box round the code, turned by 90 degrees
        CodeRegion region = new CodeRegion(true, CODE_X - 8, CODE_Y - 28, 100, 140, CODE_X + 42, CODE_Y + 42, 100, 140, 90, 1);
        RegionLocator.cropRegion(false, bitmap, region);
        assertEquals(140, region.image.getWidth());
        assertEquals(100, region.image.getHeight());
        Result result = read(region.image);
        assertEquals("HELLO", result.getText());
        com.google.zxing.ResultPoint[] found = result.getResultPoints();
        ResultPoint[] points = new ResultPoint[3];
        for (int i = 0; i < 3; ++i) {
            points[i] = new ResultPoint(found[i].getX(), found[i].getY());
        }
        RegionLocator.mapPoints(points, 1.0f, region);
        // Finder pattern centres in the original image: bottom left, top left, top right
        float near = 3.5f * MODULE;
        float far = CODE_SIZE - near;
        float[][] expected = {{CODE_X + near, CODE_Y + far}, {CODE_X + near, CODE_Y + near}, {CODE_X + far, CODE_Y + near}};
        for (int i = 0; i < 3; ++i) {
            assertEquals(expected[i][0], points[i].getX(), 2.0f);
            assertEquals(expected[i][1], points[i].getY(), 2.0f);
        }
    }

    @Test
    public void regionOutsideTheImageIsNotFound() throws Exception {
        CodeRegion region = new CodeRegion(true, WIDTH + 10, 10, 50, 50, WIDTH + 35, 35, 50, 50, 0, 1);
        try {
            RegionLocator.cropRegion(false, image(), region);
            fail();
        } catch (NotFoundException e) {
            assertEquals("crop_w <= 0 || crop_h <= 0", e.getMessage());
        }
    }
}
