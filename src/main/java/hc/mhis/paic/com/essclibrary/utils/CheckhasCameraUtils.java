package hc.mhis.paic.com.essclibrary.utils;

import android.hardware.Camera;

/**
 * Answers by scanning every camera id; with no cameras both checks return false.
 */
@SuppressWarnings("deprecation")
public class CheckhasCameraUtils {

    public static boolean hasFrontFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static boolean hasBackFacingCamera() {
        return hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * One CameraInfo is reused for every id; the first match ends the scan.
     */
    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
