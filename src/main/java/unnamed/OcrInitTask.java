/*
 * Initialises the OCR engine with the resource path, the fixed "court200" argument and the mode.
 * It then posts arg1 0 with the returned code in arg2 to the helper's ocrHandler. Across the OCR
 * tasks, arg1 0 means init, 1 means a result and 2 means an error.
 */
package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.ocr.OcrHelper;
import com.iflytek.ocr.ocr;

public class OcrInitTask implements Runnable {
    final OcrHelper ocrHelper;
    final String resourcePath;
    final int mode;

    public OcrInitTask(OcrHelper ocrHelper, String resourcePath, int mode) {
        this.ocrHelper = ocrHelper;
        this.resourcePath = resourcePath;
        this.mode = mode;
    }

    @Override
    public void run() {
        int init_code = ocr.OCRInitialize(this.resourcePath, "court200", this.mode);
        Message msg = Message.obtain();
        msg.arg1 = 0;
        msg.arg2 = init_code;
        this.ocrHelper.ocrHandler.sendMessage(msg);
    }
}
