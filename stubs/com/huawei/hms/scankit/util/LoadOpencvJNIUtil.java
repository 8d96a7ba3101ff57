package com.huawei.hms.scankit.util;

/**
 * Stand-in for the scanning SDK's native OpenCV bridge (image rotation), which cannot be loaded
 * here. It rotates a grey image in plain Java with nearest-neighbour sampling.
 */
public class LoadOpencvJNIUtil {

    /**
     * Rotates the srcWidth x srcHeight grey image by angleDegrees (counter-clockwise on screen, as
     * OpenCV's rotation matrix does) and scale about its centre, and places the result centred in a
     * dstWidth x dstHeight image. Pixels that come from outside the source are white (255).
     */
    public static byte[] imageRotate(byte[] pixels, int srcHeight, int srcWidth, int dstHeight, int dstWidth, float angleDegrees, double scale) {
        byte[] rotated = new byte[dstWidth * dstHeight];
        double radians = Math.toRadians(angleDegrees);
        double cos = Math.cos(radians) / scale;
        double sin = Math.sin(radians) / scale;
        double srcCenterX = srcWidth * 0.5;
        double srcCenterY = srcHeight * 0.5;
        double dstCenterX = dstWidth * 0.5;
        double dstCenterY = dstHeight * 0.5;
        for (int y = 0; y < dstHeight; ++y) {
            double dy = y + 0.5 - dstCenterY;
            for (int x = 0; x < dstWidth; ++x) {
                double dx = x + 0.5 - dstCenterX;
                // Inverse of the forward rotation x' = x cos + y sin, y' = -x sin + y cos
                int srcX = (int)Math.floor(dx * cos - dy * sin + srcCenterX);
                int srcY = (int)Math.floor(dx * sin + dy * cos + srcCenterY);
                if (srcX >= 0 && srcX < srcWidth && srcY >= 0 && srcY < srcHeight) {
                    rotated[y * dstWidth + x] = pixels[srcY * srcWidth + srcX];
                } else {
                    rotated[y * dstWidth + x] = (byte)255;
                }
            }
        }
        return rotated;
    }
}
