package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Plain stand-in for WebRTC's video view (WebRTC is a native media engine, not in this build): a
 * surface that takes frames and counts them; it draws nothing.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean initialized;
    private long framesReceived;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        initialized = true;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    public void release() {
        initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public long getFramesReceived() {
        return framesReceived;
    }

    /**
     * Only counts frames; WebRTC draws each frame to the surface.
     */
    @Override
    public void onFrame(VideoFrame frame) {
        if (initialized) {
            framesReceived++;
        }
    }
}
