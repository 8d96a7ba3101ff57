package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.ocr.OcrHelper;

/**
 * Delivers the OCR tasks' results on the main thread: arg1 0 is the init code (arg2), 1 a result
 * (obj text, arg2 code), 2 a failure (arg2 engine code).
 */
public class OcrResultHandler extends Handler {
    final OcrHelper ocrHelper;

    public OcrResultHandler(OcrHelper ocrHelper) {
        super(Looper.getMainLooper());
        this.ocrHelper = ocrHelper;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other arg1 values are ignored.
        switch (msg.arg1) {
        case 0:
            if (ocrHelper.iOcrInitListener != null) {
                ocrHelper.iOcrInitListener.onOcrInitListener(msg.arg2);
            }
            break;
        case 1:
        case 2:
            if (ocrHelper.iOcrResultListener != null) {
                // A null obj is reported as an empty string; results and failures share this
                // callback and differ by arg2.
                ocrHelper.iOcrResultListener.onOcrResult(msg.obj == null ? "" : msg.obj.toString(), msg.arg2);
            }
            break;
        default:
            break;
        }
    }
}
