package com.pelrofen.ccrengine.key;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * Card scanning screen: camera preview with a close button, a torch button and tap to focus. Each
 * preview frame goes to {@link #detectBorder}; once a card border is found the frame goes to
 * {@link #recognizeCard}, and scanning stops when that answers 1.
 */
@SuppressWarnings("deprecation")
public abstract class ISBaseScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Removed in releaseCamera so no focus call is queued past release.
     */
    static final int MSG_AUTO_FOCUS = 101;

    Camera camera;
    /**
     * Stays auto unless continuous picture focus is supported.
     */
    String focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
    boolean continuousFocus;
    boolean hasStarted;
    ImageView flashButton;
    /**
     * Main looper, the thread surfaceCreated and the release paths run on.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // After release the camera is null, so the message is ignored and not posted again.
            if (msg.what == MSG_AUTO_FOCUS && camera != null) {
                try {
                    camera.autoFocus(null);
                } catch (Exception e) {
                    // focusing is best effort
                }
                if (continuousFocus) {
                    // Repeats every 3 s, only while focus is driven by hand.
                    sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 3000L);
                }
            }
        }
    };
    /**
     * Set once a card is recognized; later frames are dropped.
     */
    private boolean finished;
    private int previewWidth;
    private int previewHeight;

    /** The card's corner points when a border is found in the frame, null otherwise. */
    public abstract int[] detectBorder(byte[] data, int width, int height, int previewFormat, int up, int right, int bottom);

    /** 1 when the card was recognized and delivered, a negative code otherwise. */
    public abstract int recognizeCard(byte[] cardImageBuffer, int width, int height);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        preview.setOnTouchListener(new CameraFocusTouchListener(this));
        // 48 dp in pixels; example: density 2.0 gives 96 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ImageView close = new ImageView(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new CloseButtonClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        flashButton = new ImageView(this);
        Bitmap off = BitmapFactory.decodeByteArray(FlashIconResoure.flashoffIcon, 0, FlashIconResoure.flashoffIcon.length);
        flashButton.setImageBitmap(off);
        flashButton.setOnClickListener(new FlashClickListener(this));
        root.addView(flashButton, new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // The camera is opened only once the surface exists, in surfaceCreated.
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // May throw or give null; both end in the failure dialog.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            // Not cancelable, so only the button, which finishes the screen, closes it.
            new AlertDialog.Builder(this).setMessage("相机打开失败，请检查相机权限")
                    .setPositiveButton("确定", new FinishDialogClickListener(this))
                    .setCancelable(false).show();
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFocusModes();
            // With continuous picture focus the camera focuses itself; otherwise the mode stays
            // auto and the handler calls autoFocus periodically.
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            } else {
                continuousFocus = true;
            }
            // Applied only when listed, as setParameters may throw on an unsupported mode.
            if (modes != null && modes.contains(focusMode)) {
                params.setFocusMode(focusMode);
            }
            // NV21 to match the format passed to detectBorder.
            params.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(params);
            // Read back after setParameters, since frames come at the size the camera actually
            // uses.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            if (continuousFocus) {
                // First focus after 1 s, then every 3 s from the handler.
                handler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, 1000L);
            }
        } catch (Exception e) {
            // Any setup failure releases the camera; the screen stays open with no preview.
            releaseCamera();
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
        if (finished || data == null) {
            return;
        }
        // The whole frame is the search area: up 0, right the width, bottom the height.
        int[] border = detectBorder(data, previewWidth, previewHeight, ImageFormat.NV21, 0, previewWidth, previewHeight);
        // Recognition runs on the same frame only when a border was found; only 1 stops scanning.
        if (border != null && recognizeCard(data, previewWidth, previewHeight) == 1) {
            finished = true;
        }
    }

    static void turnLightOn(Camera camera) {
        // Torch mode keeps the light on during preview.
        setFlash(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    static void turnLightOff(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Does nothing for a null camera; a device that refuses the mode keeps its current one.
     */
    private static void setFlash(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(mode);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            // no torch
        }
    }

    private void releaseCamera() {
        // Pending focus messages are dropped first.
        handler.removeMessages(MSG_AUTO_FOCUS);
        if (camera != null) {
            // Callback cleared before stopping so no frame reaches a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        // The camera is given up whenever the screen pauses.
        releaseCamera();
        super.onPause();
    }
}
