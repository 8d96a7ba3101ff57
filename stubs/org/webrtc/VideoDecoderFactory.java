package org.webrtc;

/**
 * Plain stand-in for WebRTC's decoder factory (WebRTC is a native media engine, not in this build).
 */
public interface VideoDecoderFactory {
}
