package com.symetor.fintech.app.commons.auth.immigrate;

/**
 * Hands the face image taken by {@link SilentLivenessActivity} (JPEG bytes) to the screen that
 * started it, which reads it when it comes back to the front.
 */
public class SilentLivenessImageHolder {
    private static byte[] imageData;

    private SilentLivenessImageHolder() {
    }

    public static synchronized byte[] getImageData() {
        return imageData;
    }

    public static synchronized void setImageData(byte[] data) {
        imageData = data;
    }

    public static synchronized void clear() {
        imageData = null;
    }
}
