package org.webrtc;

/**
 * Plain stand-in for WebRTC's capture texture helper (WebRTC is a native media engine, not in this
 * build).
 */
public class SurfaceTextureHelper {
    private final String threadName;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    /**
     * No thread starts; WebRTC starts it.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public void dispose() {
    }
}
