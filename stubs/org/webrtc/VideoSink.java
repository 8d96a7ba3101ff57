package org.webrtc;

/**
 * Plain stand-in for WebRTC's frame sink (WebRTC is a native media engine, not in this build).
 */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
