package org.webrtc;

/**
 * Plain stand-in for WebRTC's statistics listener (WebRTC is a native media engine, not in this build).
 */
public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
