package essclib.pingan.ai.cameraview.impl;

/**
 * Replacement for the Ping An camera view's frame callback: one NV21 preview frame.
 */
public interface PreviewCallback {
    void onPreviewFrame(byte[] data);
}
