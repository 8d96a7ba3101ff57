package com.symetor.fintech.app.commons.picture.scan.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.symetor.fintech.app.commons.picture.scan.BaseScanActivity;
import com.symetor.fintech.app.commons.picture.scan.camera.CameraManager;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scan loop, on the main thread: asks the camera for a frame, has it decoded (QR and the usual
 * bar codes, by ZXing) on a background thread, and asks for the next frame until one decodes; the
 * text then goes to {@link BaseScanActivity#handleDecode(String)}.
 */
public class MainHandler extends Handler {
    /**
     * Message codes for both handlers: MSG_DECODE goes to the decode thread, and the other three
     * are replies or requests handled on the main thread.
     */
    public static final int MSG_DECODE = 1;
    public static final int MSG_DECODE_SUCCEEDED = 2;
    public static final int MSG_DECODE_FAILED = 3;
    public static final int MSG_RESTART_PREVIEW = 4;

    private final BaseScanActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * True while frames are being requested. Success clears it, so a late failure reply asks for
     * no more frames. restartPreviewAndDecode checks it, so two calls never start two request
     * chains.
     */
    private boolean running;

    public MainHandler(BaseScanActivity activity, CameraManager cameraManager) {
        // Replies are handled on the main thread, whichever thread builds this handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        // getLooper waits until the thread has its looper, so the thread must be started first.
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this);
        cameraManager.startPreview();
        // The preview runs before the first frame is requested.
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODE_SUCCEEDED:
                // Cleared before handing over, so the loop stays stopped until
                // restartPreviewAndDecode runs again.
                running = false;
                activity.handleDecode((String) msg.obj);
                break;
            case MSG_DECODE_FAILED:
                if (running) {
                    // Each failed frame asks for exactly one new frame; the chain ends once
                    // running is false.
                    cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                break;
            case MSG_RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            default:
                break;
        }
    }

    /** Starts (again) asking frames until one decodes. */
    public void restartPreviewAndDecode() {
        if (!running) {
            running = true;
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /** Stops the loop and the decode thread; no message arrives afterwards. */
    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms. An interrupt is passed on by restoring the thread's flag.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops replies the decode thread posted before it ended.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
        removeMessages(MSG_RESTART_PREVIEW);
    }

    private static final class DecodeHandler extends Handler {
        private final Handler resultHandler;
        /**
         * Decoding runs only on the decode thread's looper, one frame at a time.
         */
        private final MultiFormatReader reader = new MultiFormatReader();

        DecodeHandler(Looper looper, Handler resultHandler) {
            super(looper);
            this.resultHandler = resultHandler;
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_A, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417));
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // Slower per frame but finds codes in poorer images.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            reader.setHints(hints);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MSG_DECODE) {
                return;
            }
            // The frame comes with its width in arg1 and its height in arg2.
            String text = decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            // Every frame gets exactly one reply, and that reply drives the next frame request.
            if (text != null) {
                resultHandler.obtainMessage(MSG_DECODE_SUCCEEDED, text).sendToTarget();
            } else {
                resultHandler.sendEmptyMessage(MSG_DECODE_FAILED);
            }
        }

        private String decode(byte[] data, int width, int height) {
            // Only the first width*height bytes, the luminance plane, are read. For example, 640 x
            // 480 needs 307200 bytes. A shorter array or a non-positive size counts as a failed
            // frame.
            if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
                return null;
            }
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        0, 0, width, height, false);
                // decodeWithState keeps the hints given to setHints; plain decode(image) would
                // reset them on every frame.
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                return result == null ? null : result.getText();
            } catch (ReaderException | IllegalArgumentException e) {
                return null;
            } finally {
                // Clears the readers' per-frame state before the next frame.
                reader.reset();
            }
        }
    }
}
