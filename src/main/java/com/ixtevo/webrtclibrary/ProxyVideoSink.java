/*
 * Forwards each video frame to a swappable VideoSink target and drops frames while none is set.
 * Every method locks the instance, so a swap never overlaps a delivery.
 */
package com.ixtevo.webrtclibrary;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    synchronized public void onFrame(VideoFrame frame) {
        if (target == null) {
            return;
        }

        target.onFrame(frame);
    }

    synchronized public void setTarget(VideoSink target) {
        this.target = target;
    }

    synchronized public VideoSink getTarget() {
        return target;
    }

}
