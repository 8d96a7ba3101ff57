package org.webrtc;

/**
 * Plain stand-in for WebRTC's encoder factory (WebRTC is a native media engine, not in this build).
 */
public interface VideoEncoderFactory {
}
