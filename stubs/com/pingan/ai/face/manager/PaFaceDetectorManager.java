package com.pingan.ai.face.manager;

import android.content.Context;

import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Ping An face detection engine (a native engine, not here). It takes the
 * settings and the frames and finds no face in them, so it reports nothing and the caller's own
 * time-out decides.
 */
public class PaFaceDetectorManager {

    private static PaFaceDetectorManager instance;

    private OnPaFaceDetectorListener listener;
    private final List<Integer> motions = new ArrayList<>();
    private boolean detecting;
    private boolean loggerEnable;

    public static synchronized PaFaceDetectorManager getInstance() {
        if (instance == null) {
            instance = new PaFaceDetectorManager();
        }
        return instance;
    }

    public void initFaceDetector(Context context) {
        detecting = false;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public void setOnFaceDetectorListener(OnPaFaceDetectorListener listener) {
        this.listener = listener;
    }

    public void setMotions(List<Integer> motionList) {
        motions.clear();
        if (motionList != null) {
            motions.addAll(motionList);
        }
    }

    public void startFaceDetect() {
        detecting = true;
    }

    public void stopFaceDetect() {
        detecting = false;
    }

    public boolean isDetecting() {
        return detecting;
    }

    public void detectPreviewFrame(int index, byte[] data, int cameraMode, int cameraOri, int width, int height) {
        // No engine: a frame never yields a face.
    }

    public void release() {
        detecting = false;
        listener = null;
    }
}
