package org.webrtc;

/**
 * Plain stand-in for a WebRTC video frame (WebRTC is a native media engine, not in this build).
 */
public class VideoFrame {
    private final int rotatedWidth;
    private final int rotatedHeight;
    private final long timestampNs;

    public VideoFrame(int rotatedWidth, int rotatedHeight, long timestampNs) {
        this.rotatedWidth = rotatedWidth;
        this.rotatedHeight = rotatedHeight;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return rotatedWidth;
    }

    public int getRotatedHeight() {
        return rotatedHeight;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    /**
     * No-op; WebRTC counts buffer references.
     */
    public void retain() {
    }

    public void release() {
    }
}
