package com.symetor.fintech.app.commons.picture.scan;

import android.Manifest;
import android.graphics.Color;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.picture.scan.camera.CameraManager;
import com.symetor.fintech.app.commons.picture.scan.decode.MainHandler;
import com.symetor.fintech.app.commons.picture.scan.utils.BeepManager;

import java.io.IOException;

/**
 * Scanning screen: the back camera preview with a hint; each code read is announced with a beep and
 * handed to {@link #codeResult(String)}. If the screen is still open a moment later, scanning goes
 * on (so a subclass that keeps the screen open gets the next code).
 */
public abstract class BaseScanActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Passed with the permission request and matched again in authorizationSuccessful.
     */
    private static final int REQUEST_CAMERA = 0x5CA;
    /**
     * Wait after a read before scanning resumes, so the same code is not reported again at once.
     */
    private static final long RESCAN_DELAY = 1500L;

    private CameraManager cameraManager;
    private MainHandler mainHandler;
    private BeepManager beepManager;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private boolean cameraGranted;

    /** A code has been read; its text. */
    public abstract void codeResult(String result);

    @Override
    protected int getLayout() {
        // the views are made in initView
        return 0;
    }

    @Override
    protected void initView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(40, 40, 40, 40);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hintParams.bottomMargin = 160;
        root.addView(hint, hintParams);
        // getLayout returns 0, so this root view is the whole content.
        setContentView(root);

        beepManager = new BeepManager(this);
        // The application context keeps the camera manager from holding this activity.
        cameraManager = new CameraManager(getApplicationContext());
    }

    @Override
    protected void init() {
        super.init();
        accessPermissions("获得相机权限", REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA});
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        if (permissionsrequestCode == REQUEST_CAMERA) {
            // The camera needs both permission and a surface. Whichever of this call or
            // surfaceCreated comes second opens it.
            cameraGranted = true;
            startCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // surfaceView is null until initView has run; there is nothing to start then.
        if (surfaceView == null) {
            return;
        }
        if (hasSurface) {
            startCamera();
        } else {
            // With no surface yet, surfaceCreated starts the camera once it exists.
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The scan loop is stopped before the camera closes, so it does not use a released camera.
        if (mainHandler != null) {
            mainHandler.quitSynchronously();
            mainHandler = null;
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        // The callback is only removed when no surface exists. Otherwise it stays, and
        // surfaceDestroyed later clears hasSurface.
        if (!hasSurface && surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void startCamera() {
        // isOpen stops a second open when onResume, surfaceCreated and the permission result all
        // call this.
        if (!cameraGranted || !hasSurface || cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceView.getHolder());
            mainHandler = new MainHandler(this, cameraManager);
        } catch (IOException | RuntimeException e) {
            showToast("相机打开失败，请检查相机权限");
        }
    }

    /** Called by the scan loop with the text of a code that has been read. */
    public void handleDecode(String result) {
        beepManager.playBeepSoundAndVibrate();
        codeResult(result);
        // A subclass that calls finish() in codeResult stops any further scanning.
        if (mainHandler != null && !isFinishing()) {
            mainHandler.sendEmptyMessageDelayed(MainHandler.MSG_RESTART_PREVIEW, RESCAN_DELAY);
        }
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause closes it.
        hasSurface = false;
    }
}
