package org.webrtc;

/**
 * Plain stand-in for WebRTC's SDP listener (WebRTC is a native media engine, not in this build).
 */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
