/*
 * Holds one candidate code area: its bounding box as position and span, its centre, size, rotation
 * and a kind value. It also holds crop and transform fields that RegionLocator fills when it cuts
 * the area out and rotates it. moveWithin and shift translate the box, and reset makes it cover a
 * whole image of the given spans. compareTo sorts regions in descending order of altRotation minus
 * kind.
 */
package com.huawei.hms.scankit.decoder;

public class CodeRegion
implements Comparable<CodeRegion> {
    public BinaryBitmap image;
    // centre x, centre y, x padding, y padding of the rotated crop, and the rotation in radians
    public float[] transform = new float[5];
    /**
     * longSide, shortSide, extent and the crop fields stay zero until RegionLocator.cropRegion
     * writes them.
     */
    public float longSide = 0.0f;
    public float shortSide = 0.0f;
    public int cropWidth = 0;
    public int cropHeight = 0;
    public int cropX = 0;
    public int cropY = 0;
    public int rotatedCropX = 0;
    public int rotatedCropY = 0;
    public float extent = 0.0f;
    private float posX;
    private float posY;
    private float spanX;
    private float spanY;
    private float centerX;
    private float centerY;
    private float kind;
    private float width;
    private float height;
    private float rotation;
    private float altRotation;

    public CodeRegion(boolean withSize, float posX, float posY, float spanX, float spanY, float centerX, float centerY, float width, float height, float rotation, float kind) {
        this.posX = posX;
        this.posY = posY;
        this.spanX = spanX;
        this.spanY = spanY;
        this.centerX = centerX;
        this.centerY = centerY;
        this.kind = kind;
        // With withSize, width, height and rotation come straight from the arguments.
        if (withSize) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        } else {
            // Without a size the last two values hold the alternative and the main rotation
            this.altRotation = rotation;
            // In this case the width argument is ignored and the width and height fields stay 0.
            this.rotation = height;
        }
    }

    public void moveWithin(int maxX, int maxY, float dx, float dy) {
        this.posX += dx;
        this.posY += dy;
        // When the shift pushes the start below zero, the span is first shortened by the overhang.
        // For example, posX -3 with spanX 20 leaves spanX 17 before posX is clamped to 0.
        if (this.posX < 0.0f) {
            this.spanX += this.posX;
        }
        if (this.posY < 0.0f) {
            this.spanY += this.posY;
        }
        this.centerX += dx;
        this.centerY += dy;
        this.posX = this.clamp(this.posX, 0, maxX);
        this.centerX = this.clamp(this.centerX, 0, maxX);
        this.posY = this.clamp(this.posY, 0, maxY);
        this.centerY = this.clamp(this.centerY, 0, maxY);
        // Keeps the far edge below maxX - dx. For example, maxX 100, dx 0, posX 90 and spanX 20
        // give spanX 9.
        if (this.posX + this.spanX >= (float)maxX - dx) {
            this.spanX = (float)maxX - dx - 1.0f - this.posX;
        }
        if (this.posY + this.spanY >= (float)maxY - dy) {
            this.spanY = (float)maxY - dy - 1.0f - this.posY;
        }
    }

    /**
     * Only position, spans, centre, size and rotation are reset. The kind, altRotation and crop
     * fields keep their values.
     */
    public void reset(float spanX, float spanY) {
        this.posX = 0.0f;
        this.posY = 0.0f;
        this.spanX = spanX;
        this.spanY = spanY;
        this.centerX = this.spanX / 2.0f;
        this.centerY = this.spanY / 2.0f;
        this.width = this.spanX;
        this.height = this.spanY;
        this.rotation = 0.0f;
    }

    /**
     * Clamps into [min, max - 1]. For example, clamp(120, 0, 100) gives 99 and clamp(-5, 0, 100)
     * gives 0.
     */
    private float clamp(float value, int min, int max) {
        float result = min;
        if (value > result) {
            result = value;
        }
        float upper = max - 1;
        return !(result < upper) ? upper : result;
    }

    public float getSpanY() {
        return this.spanY;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public float getSpanX() {
        return this.spanX;
    }

    public float getKind() {
        return this.kind;
    }

    public float getAltRotation() {
        return this.altRotation;
    }

    public float getRotation() {
        return this.rotation;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getExtent() {
        return this.extent;
    }

    public float getLongSide() {
        return this.longSide;
    }

    /**
     * Unlike moveWithin, this translation does no clamping or span adjustment.
     */
    public void shift(float dx, float dy) {
        this.posX += dx;
        this.posY += dy;
        this.centerX += dx;
        this.centerY += dy;
    }

    public float getShortSide() {
        return this.shortSide;
    }

    /**
     * The operands are swapped so that a larger altRotation minus kind sorts first. For example, a
     * region with value 5 comes before one with value 2.
     */
    @Override
    public int compareTo(CodeRegion codeRegion) {
        return Float.compare(-codeRegion.getKind() + codeRegion.getAltRotation(), -this.getKind() + this.getAltRotation());
    }
}
