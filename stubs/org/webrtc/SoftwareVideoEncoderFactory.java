package org.webrtc;

/**
 * Plain stand-in for WebRTC's software encoders (WebRTC is a native media engine, not in this build).
 */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
