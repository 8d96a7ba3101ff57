package org.webrtc;

/**
 * Plain stand-in for a WebRTC video source (WebRTC is a native media engine, not in this build).
 */
public class VideoSource extends MediaSource {
    private final boolean isScreencast;
    /**
     * Discards everything; WebRTC's observer forwards frames to tracks.
     */
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}
