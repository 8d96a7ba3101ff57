package org.webrtc;

/**
 * Plain stand-in for a WebRTC media source (WebRTC is a native media engine, not in this build).
 */
public class MediaSource {
    public void dispose() {
    }
}
