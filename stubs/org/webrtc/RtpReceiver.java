package org.webrtc;

/**
 * Plain stand-in for a WebRTC RTP receiver (WebRTC is a native media engine, not in this build).
 */
public class RtpReceiver {
}
