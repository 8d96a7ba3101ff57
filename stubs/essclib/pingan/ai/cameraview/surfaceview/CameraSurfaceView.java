package essclib.pingan.ai.cameraview.surfaceview;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import essclib.pingan.ai.cameraview.impl.PreviewCallback;
import essclib.pingan.ai.request.biap.net.LogUtils;

/**
 * Plain stand-in for the Ping An camera preview view (a camera device): shows the preview of the front
 * (mode 1) or back (mode 0) camera and hands each frame to the callback. Without a camera it shows
 * nothing and hands out no frames.
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private int cameraMode = 1;
    private int cameraOri;
    private int cameraWidth;
    private int cameraHeight;
    private PreviewCallback previewCallback;
    private boolean surfaceReady;

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void initPreview(FrameLayout parent, int mode) {
        this.cameraMode = mode;
        if (parent != null) {
            parent.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setPreviewCallback(PreviewCallback callback) {
        this.previewCallback = callback;
    }

    public void openCamera() {
        if (camera != null) {
            return;
        }
        int facing = cameraMode == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    cameraOri = info.orientation;
                    break;
                }
            }
            if (camera != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                if (size != null) {
                    cameraWidth = size.width;
                    cameraHeight = size.height;
                }
            }
        } catch (RuntimeException e) {
            LogUtils.e("camera", e.toString());
            camera = null;
        }
    }

    public void startPreview() {
        if (camera == null) {
            openCamera();
        }
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera c) {
                    if (previewCallback != null) {
                        previewCallback.onPreviewFrame(data);
                    }
                }
            });
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("camera", e.toString());
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void relase() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public int getCameraOri() {
        return cameraOri;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopPreview();
    }
}
