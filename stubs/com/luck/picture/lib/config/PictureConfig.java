package com.luck.picture.lib.config;

/** Selection modes and the request code of a camera shot. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
