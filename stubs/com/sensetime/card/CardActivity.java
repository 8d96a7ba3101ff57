package com.sensetime.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sensetime.service.STService;

/**
 * Plain stand-in for the SenseTime card scanning screen (a native engine, not here). It shows the
 * camera preview; the recognizer only starts with an activated licence, which the stand-in licence
 * service never grants, so the screen finishes with {@link #RESULT_RECOGNIZER_INIT_FAILED}.
 */
@SuppressWarnings("deprecation")
public abstract class CardActivity extends Activity implements SurfaceHolder.Callback {

    public static final int RESULT_CANCELED_BY_USER = 0;
    public static final int RESULT_OK_CARD = 1;
    public static final int RESULT_CAMERA_NOT_AVAILABLE = 2;
    public static final int RESULT_RECOGNIZER_INIT_FAILED = 3;

    private CardScanner cardScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setRecognizeMode(intent);
        setRecognizerFlag(intent);
        cardScanner = initCardScanner(this, 0, true);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
        if (!STService.getInstance(getApplicationContext()).isActivated()) {
            setResult(RESULT_RECOGNIZER_INIT_FAILED);
            finish();
        }
    }

    public CardScanner initCardScanner(CardActivity activity, int licenseResId, boolean useScanner) {
        return new CardScanner();
    }

    public void setRecognizeMode(Intent intent) {
    }

    public void setRecognizerFlag(Intent intent) {
    }

    public CardScanner getCardScanner() {
        return cardScanner;
    }

    public void pauseScanning() {
        if (cardScanner != null) {
            cardScanner.setPaused(true);
        }
    }

    public void resumeScanning() {
        if (cardScanner != null) {
            cardScanner.setPaused(false);
        }
    }

    /** Called by the recognizer with a recognized card. */
    public void onCardDetected(Card card, Bitmap cardBitmap, Bitmap rectifiedBitmap, Bitmap faceBitmap) {
    }

    public void onFaceDetected(Intent backIntent, Bitmap faceBitmap) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isFinishing() || cardScanner == null) {
            return;
        }
        try {
            Camera camera = Camera.open();
            if (camera == null) {
                setResult(RESULT_CAMERA_NOT_AVAILABLE);
                finish();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            cardScanner.setCamera(camera);
        } catch (Exception e) {
            setResult(RESULT_CAMERA_NOT_AVAILABLE);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (cardScanner != null && cardScanner.getCamera() != null) {
            Camera camera = cardScanner.getCamera();
            camera.stopPreview();
            camera.release();
            cardScanner.setCamera(null);
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED_BY_USER);
        super.onBackPressed();
    }
}
