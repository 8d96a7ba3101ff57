package com.symetor.fintech.app.commons.picture.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Drives the back camera for code scanning: opens it on a surface in portrait, starts and stops the
 * preview, switches the torch and hands single preview frames to a Handler (message obj = the
 * frame's NV21 bytes, arg1/arg2 = its width/height).
 */
public class CameraManager {
    /**
     * Upper limit on preview pixel count. Larger frames make each decode slower.
     */
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point cameraResolution;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                // Camera.open() opens the first back-facing camera and returns null when there is
                // none.
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException("camera cannot be opened", e);
            }
            if (camera == null) {
                throw new IOException("no back camera");
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestPreviewSize(parameters.getSupportedPreviewSizes());
            // If no supported size fits under the cap, the driver's default size is kept.
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is preferred and auto focus is the fallback. Otherwise the
            // driver's default mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            try {
                // If the driver rejects the combination, every value stays at the driver's own
                // setting, including preview size.
                camera.setParameters(parameters);
            } catch (RuntimeException ignored) {
                // keep the driver's own values
            }
            // Read back after setting, because frames arrive in whatever size the driver actually
            // uses.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            cameraResolution = previewSize == null ? new Point(0, 0) : new Point(previewSize.width, previewSize.height);
            // Only the on-screen preview is rotated to portrait. Frames handed out stay in sensor
            // orientation.
            camera.setDisplayOrientation(90);
        }
        // Runs on every call, so an already open camera can be moved to a new surface.
        camera.setPreviewDisplay(holder);
    }

    private static Camera.Size bestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            // Compares by area and keeps the first of equal sizes: 1920x1080 (2073600) fits,
            // 2560x1440 does not.
            if (pixels <= MAX_PREVIEW_PIXELS && (best == null || pixels > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Stopping the preview first clears the one-shot callback, so no frame arrives after
            // release.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            // The flag keeps repeated calls from restarting the preview.
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Dropping any pending one-shot request before stopping the preview means no frame is
            // delivered afterwards.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Asks for the next preview frame; it arrives at handler as message {@code what}. */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // One-shot: a single frame is delivered, then the callback clears itself. The caller
            // must ask again for each frame.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    // The resolution is read once into a local, so width and height come from the
                    // same value.
                    Point resolution = cameraResolution;
                    if (handler != null && resolution != null) {
                        handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // An unsupported flash mode changes nothing and raises no error.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** Width and height of the preview frames (landscape, as the sensor gives them). */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Context getContext() {
        return context;
    }
}
