package org.webrtc;

/**
 * Plain stand-in for WebRTC's capture listener (WebRTC is a native media engine, not in this build).
 */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
