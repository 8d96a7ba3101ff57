package com.sensetime.card;

import android.hardware.Camera;

/**
 * Plain stand-in for the SenseTime scanner (a native engine with the camera, not here): it holds the
 * camera the activity opened; no recognizer runs.
 */
@SuppressWarnings("deprecation")
public class CardScanner {

    private Camera mCamera;
    private boolean paused;

    void setCamera(Camera camera) {
        this.mCamera = camera;
    }

    Camera getCamera() {
        return mCamera;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }
}
