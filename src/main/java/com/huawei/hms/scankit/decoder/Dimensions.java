package com.huawei.hms.scankit.decoder;

/**
 * Width and height of an image.
 */
public final class Dimensions {
    private final int width;
    private final int height;

    /**
     * Values are kept as given; nothing checks them for sign or zero.
     */
    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
