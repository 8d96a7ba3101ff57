/*
 * Runs OCR on an image read from a file path and reports through the helper's ocrHandler using the
 * same message scheme as in-memory recognition. arg1 1 carries the text and arg1 2 marks an error,
 * with the engine code in arg2. A missing file stops the task before the engine is called. After a
 * real call the engine is uninitialised whatever the outcome.
 */
package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.ocr.IOcrResultListener;
import com.iflytek.aipsdk.ocr.OcrHelper;
import com.iflytek.aipsdk.util.FileUtil;
import com.iflytek.ocr.ocr;
import com.iflytek.util.Logs;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class OcrFileTask implements Runnable {
    final OcrHelper ocrHelper;
    final String imagePath;
    final IOcrResultListener listener;
    final String params;
    public OcrFileTask(OcrHelper ocrHelper, String imagePath, IOcrResultListener listener, String params) {
        this.ocrHelper = ocrHelper;
        this.imagePath = imagePath;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        File file = new File(this.imagePath);
        // For a missing file the listener is only tested for null, never called. When it is
        // non-null, the handler receives arg1 2, arg2 -1 and "file not found". When it is null,
        // nothing is reported. In either case the engine is not called and not uninitialised.
        if (!file.exists()) {
            if (this.listener != null) {
                Message msg = Message.obtain();
                msg.arg1 = 2;
                msg.arg2 = -1;
                msg.obj = "file not found";
                this.ocrHelper.ocrHandler.sendMessage(msg);
            }
            return;
        }

        byte[] imgBytes = FileUtil.readFile(this.imagePath);
        // A null read result is passed on as a null array with length 0.
        int data_len = imgBytes != null ? imgBytes.length : 0;
        // The 3 MiB text buffer; textLen[0] receives the number of bytes written.
        byte[] textBuff = new byte[3145728];
        int[] textLen = new int[1];
        long ocrPreTime = System.currentTimeMillis();
        Logs.d("AIPSDK", "[" + Thread.currentThread()
                .getName() + "][OcrHelper][inputImage] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] param==" + this.params);
        Logs.d("AIPSDK", "[" + Thread.currentThread()
                .getName() + "][OcrHelper][inputImage] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] path==" + this.imagePath);
        // The current time in milliseconds, as a decimal string, is passed as the second argument.
        int ret_ocr = this.ocrHelper.ocr.QOCREX(this.params, "" + System.currentTimeMillis(), imgBytes, data_len, textBuff, textLen);
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][OcrHelper][inputImage] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] --textBuff.length--" + textLen[0]);
        long ocrTime = System.currentTimeMillis() - ocrPreTime;
        Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][OcrHelper][inputImage] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] ### ocrex time:" + ocrTime);

        // Teardown happens before the return code is checked, so it covers both outcomes.
        ocr.OCRUninitialize();

        if (ret_ocr == 0) {
            try {
                Message msg = Message.obtain();
                msg.arg1 = 1;
                msg.arg2 = ret_ocr;
                // Only the bytes the engine reported are decoded. For example, textLen[0] of 30
                // decodes bytes 0 to 29.
                msg.obj = new String(textBuff, 0, textLen[0], "UTF-8");
                this.ocrHelper.ocrHandler.sendMessage(msg);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "][OcrHelper][inputImage] [Line " + Thread.currentThread().getStackTrace()[2].getLineNumber() + "] --ret_ocr--" + ret_ocr);
            // A failure sends an empty string, with the engine code in arg2 for the receiver to
            // inspect.
            Message msg = Message.obtain();
            msg.arg1 = 2;
            msg.arg2 = ret_ocr;
            msg.obj = "";
            this.ocrHelper.ocrHandler.sendMessage(msg);
        }
    }
}
