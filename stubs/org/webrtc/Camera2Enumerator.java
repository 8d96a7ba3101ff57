package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

/**
 * Plain stand-in for WebRTC's camera list (WebRTC is a native media engine, not in this build): names
 * the device's cameras by index; their capturers capture nothing.
 */
@SuppressWarnings("deprecation")
public class Camera2Enumerator implements CameraEnumerator {

    public Camera2Enumerator(Context context) {
    }

    @Override
    public String[] getDeviceNames() {
        // Names are legacy Camera indices here; WebRTC's Camera2 enumerator lists CameraManager
        // ids.
        int count = Camera.getNumberOfCameras();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(i);
        }
        return names;
    }

    private int facing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName), info);
        return info.facing;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Ignores both arguments; WebRTC's capturer opens the named camera.
     */
    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new IdleCameraCapturer();
    }

    private static final class IdleCameraCapturer implements CameraVideoCapturer {
        private CapturerObserver observer;

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            if (handler != null) {
                handler.onCameraSwitchError("No WebRTC engine");
            }
        }

        @Override
        public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver capturerObserver) {
            this.observer = capturerObserver;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (observer != null) {
                observer.onCapturerStarted(false);
            }
        }

        @Override
        public void stopCapture() {
        }

        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
        }

        @Override
        public void dispose() {
        }

        @Override
        public boolean isScreencast() {
            return false;
        }
    }
}
