package org.webrtc;

/**
 * Plain stand-in for a WebRTC session description (WebRTC is a native media engine, not in this
 * build).
 */
public class SessionDescription {

    public enum Type {
        OFFER, PRANSWER, ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
