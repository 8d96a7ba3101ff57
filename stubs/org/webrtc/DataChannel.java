package org.webrtc;

/**
 * Plain stand-in for a WebRTC data channel (WebRTC is a native media engine, not in this build).
 */
public class DataChannel {
}
