package com.eldero.android.complat.widget.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Scans a QR or bar code with the back camera (decoding with ZXing) and finishes with the text in
 * "SCAN_RESULT"; without a camera it finishes cancelled.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String SCAN_RESULT = "SCAN_RESULT";

    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * The camera is opened only once the surface exists, because the preview needs a display. Any
     * failure here finishes the activity as cancelled.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() takes the first back-facing camera and returns null when there is
            // none.
            camera = Camera.open();
            if (camera == null) {
                cancel();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            cancel();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // done drops frames that still arrive after a result or a cancel, before finish takes
        // effect.
        if (done || data == null || cam == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // The whole frame is the scan area. Only the luminance plane at the start of the
            // buffer is read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            // Throws when the frame holds no code, and the next frame is tried.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            done = true;
            Intent intent = new Intent();
            intent.putExtra(SCAN_RESULT, result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            // no code in this frame
        } finally {
            // Reset after every frame so state from one frame does not carry into the next.
            reader.reset();
        }
    }

    private void cancel() {
        done = true;
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Called on both pause and surface destruction. Clearing the field makes the second call do
     * nothing. The callback is removed first so no frame reaches a released camera.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }
}
