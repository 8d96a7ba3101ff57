package org.webrtc;

/**
 * Plain stand-in for a WebRTC audio track (WebRTC is a native media engine, not in this build).
 */
public class AudioTrack extends MediaStreamTrack {
    private double volume = 1;

    AudioTrack(String id) {
        super(id);
    }

    /**
     * Stored only; WebRTC sets the gain.
     */
    public void setVolume(double volume) {
        this.volume = volume;
    }
}
