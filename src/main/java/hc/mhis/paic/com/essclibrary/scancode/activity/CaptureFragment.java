package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Camera preview that decodes QR and bar codes with ZXing and reports the first text found to the
 * {@link CodeUtils.AnalyzeCallback}; the layout given through {@link CodeUtils#setFragmentArgs} lies
 * over the preview. When the camera cannot be opened the callback is told the scan failed.
 */
@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set by the first decoded code or the first failure; after that no frame is decoded and no
     * callback fires again.
     */
    private boolean done;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        SurfaceView preview = new SurfaceView(inflater.getContext());
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        // -1 means no overlay; CodeUtils.setFragmentArgs never stores -1.
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId != -1) {
            root.addView(inflater.inflate(layoutId, root, false));
        }
        preview.getHolder().addCallback(this);
        // Makes this fragment the one CodeUtils.isLightEnable reaches; cleared again in
        // onDestroyView.
        CodeUtils.setCurrent(this);
        return root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none; that and any failure below report onAnalyzeFailed.
            camera = Camera.open();
            if (camera == null) {
                fail();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            fail();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview surface is gone, so frames stop and the camera is released.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (done || data == null || cam == null) {
            return;
        }
        // The frame size is read from the camera on every frame.
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // Only the luminance plane is read; the crop is the whole frame, unrotated.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            // Throws when the frame holds no readable code, which is the usual case and is
            // swallowed below.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            done = true;
            if (analyzeCallback != null) {
                // The bitmap argument is always null here; only the text is passed.
                analyzeCallback.onAnalyzeSuccess(null, result.getText());
            }
        } catch (Exception e) {
            // no code in this frame
        } finally {
            // Reset after every attempt so state from one frame does not carry into the next.
            reader.reset();
        }
    }

    /**
     * Ignored while no camera is open or when the camera rejects the flash mode.
     */
    void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // no torch on this camera
        }
    }

    /**
     * Reports at most once, and never after a success, because done is shared with onPreviewFrame.
     */
    private void fail() {
        if (!done) {
            done = true;
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is dropped before stopping so no frame arrives for a released camera;
            // nulling camera makes a second call do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroyView() {
        // May already have run from surfaceDestroyed; the second call does nothing.
        releaseCamera();
        CodeUtils.setCurrent(null);
        super.onDestroyView();
    }
}
