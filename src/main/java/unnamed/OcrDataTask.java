/*
 * Runs OCR on an in-memory image and reports back through the helper's ocrHandler. On success it
 * sends arg1 1 with the decoded text. On failure it sends arg1 2 with an empty string. In both
 * cases arg2 holds the engine's return code. The engine is uninitialised right after the
 * recognition call, before any result message is built.
 */
package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.ocr.OcrHelper;
import com.iflytek.ocr.ocr;
import com.iflytek.util.Logs;

import java.io.UnsupportedEncodingException;

public class OcrDataTask implements Runnable {
    final OcrHelper ocrHelper;
    final byte[] imageData;
    final String params;

    public OcrDataTask(OcrHelper ocrHelper, byte[] imageData, String params) {
        this.ocrHelper = ocrHelper;
        this.imageData = imageData;
        this.params = params;
    }

    @Override
    public void run() {
        int data_len = this.imageData.length;
        // A fixed 3 MiB output buffer (3 × 1024 × 1024 bytes). The engine writes text into it and
        // puts the number of bytes used into textLen[0].
        byte[] textBuff = new byte[3145728];
        int[] textLen = new int[1];
        long ocrPreTime = System.currentTimeMillis();

        Logs.d("AIPSDK", "[" + Thread.currentThread()
                .getName() + "][OcrHelper][inputData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] param==" + this.params);
        int ret_ocr = this.ocrHelper.ocr.QOCREX(this.params, "" + System.currentTimeMillis(), this.imageData, data_len, textBuff, textLen);
        Logs.d("AIPSDK", "[" + Thread.currentThread()
                .getName() + "][OcrHelper][inputData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] ret_ocr==" + ret_ocr);
        Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][OcrHelper][inputData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] --ret_ocr--" + textBuff.length);
        long ocrTime = System.currentTimeMillis() - ocrPreTime;
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][OcrHelper][inputData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] ### ocrex time:" + ocrTime);
        // This runs before the return code is checked, so the engine is torn down on success and
        // failure alike.
        ocr.OCRUninitialize();

        // A return code of 0 means success; any other value is reported as arg1 2.
        if (ret_ocr == 0) {
            try {
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.arg2 = ret_ocr;
                // Only the first textLen[0] bytes are decoded; the rest of the 3 MiB buffer is
                // ignored.
                msg.obj = new String(textBuff, 0, textLen[0], "UTF-8");
                this.ocrHelper.ocrHandler.sendMessage(msg);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Logs.e("AIPSDK", "[" + Thread.currentThread().getName() + "][OcrHelper][inputData] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] --ret_ocr--" + ret_ocr);
            Message msg = Message.obtain();
            msg.arg1 = 2;
            msg.arg2 = ret_ocr;
            msg.obj = "";
            this.ocrHelper.ocrHandler.sendMessage(msg);
        }
    }
}
