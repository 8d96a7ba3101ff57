package org.webrtc;

/**
 * Plain stand-in for a WebRTC audio source (WebRTC is a native media engine, not in this build).
 */
public class AudioSource extends MediaSource {
}
