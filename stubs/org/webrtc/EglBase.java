package org.webrtc;

/**
 * Plain stand-in for WebRTC's EGL wrapper (WebRTC is a native media engine, not in this build).
 */
public class EglBase {

    public interface Context {
    }

    private final Context context = new Context() {
    };

    /**
     * No EGL context made; WebRTC makes one.
     */
    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
