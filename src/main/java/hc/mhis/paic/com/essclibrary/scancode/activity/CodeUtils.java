package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Scanner settings and callback: the layout laid over the camera preview, and the torch.
 */
public class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    /**
     * Holds only the scanner whose view exists; between views it is null and isLightEnable does
     * nothing.
     */
    private static CaptureFragment current;

    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        // A null fragment or -1 leaves the arguments untouched, so no overlay is shown.
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    static void setCurrent(CaptureFragment fragment) {
        current = fragment;
    }

    /** Turns the torch of the running scanner on or off. */
    public static void isLightEnable(boolean isEnable) {
        if (current != null) {
            current.setTorch(isEnable);
        }
    }

    /**
     * CaptureFragment always passes a null bitmap to onAnalyzeSuccess.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
