package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for a WebRTC video track (WebRTC is a native media engine, not in this build): keeps
 * its sinks; no frames flow.
 */
public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    /**
     * Kept only; WebRTC delivers frames here.
     */
    public void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
