package org.webrtc;

/**
 * Plain stand-in for WebRTC's software decoders (WebRTC is a native media engine, not in this build).
 */
public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
