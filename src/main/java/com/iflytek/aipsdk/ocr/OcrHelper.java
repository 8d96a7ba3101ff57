/*
 * Front end for handwriting OCR. init, inputImage and inputData each store the caller's listener
 * in a public field, then start a new thread running a task that is given this helper. The tasks
 * get different inputs: OcrInitTask gets the session and mode, OcrFileTask gets the file URI,
 * listener and session, and OcrDataTask gets only the bytes and session. Every task reaches the
 * ocr engine and OcrResultHandler, which the constructor creates, through this helper.
 */
package com.iflytek.aipsdk.ocr;

import com.iflytek.ocr.ocr;
import com.iflytek.util.Logs;

import unnamed.OcrInitTask;
import unnamed.OcrFileTask;
import unnamed.OcrDataTask;
import unnamed.OcrResultHandler;

/**
 * 手写文字识别
 */
public class OcrHelper {
    /**
     * tag
     */
    private static final String TAG = "OcrHelper";

    /**
     * 初始化回调id
     */
    private final int INIT_CODE = 0;
    /**
     * 结果回调id
     */
    private final int RESULT_CODE = 1;
    /**
     * 错误id
     */
    private final int ERROR_CODE = 2;

    /**
     * 结果 handler
     */
    public OcrResultHandler ocrHandler;
    /**
     * 结果回调
     */
    public IOcrResultListener iOcrResultListener;
    /**
     * 初始化回调
     */
    public IOcrInitListener iOcrInitListener;
    /**
     * ocr
     */
    public ocr ocr;

    public OcrHelper() {
        ocrHandler = new OcrResultHandler(this);
        ocr = new ocr();

    }

    /**
     * 初始化
     *
     * @param session
     * @param mode
     * @param iOcrInitListener
     */
    public void init(final String session, final int mode,
                     final IOcrInitListener iOcrInitListener) {

        this.iOcrInitListener = iOcrInitListener;
        new Thread(new OcrInitTask(this, session, mode)).start();
    }

    /**
     * 传入image
     *
     * @param session
     * @param fileUri
     * @param iOcrResultListener
     */
    public void inputImage(final String session, final String fileUri,
                           final IOcrResultListener iOcrResultListener) {

        this.iOcrResultListener = iOcrResultListener;
        // This catch sees only exceptions from building or starting the thread. Anything thrown
        // inside the task runs on the new thread and is not caught here.
        try {
            new Thread(new OcrFileTask(this, fileUri, iOcrResultListener,
                    session)).start();
        } catch (Exception e) {
            Logs.e(e);
        }

    }

    /**
     * 传入图片数据
     *
     * @param session
     * @param bytes
     * @param iOcrResultListener
     */
    public void inputData(final String session, final byte[] bytes,
                          final IOcrResultListener iOcrResultListener) {

        // The field is replaced on every call, so with overlapping calls it holds the most recent
        // caller's listener.
        this.iOcrResultListener = iOcrResultListener;
        try {
            new Thread(new OcrDataTask(this, bytes, session)).start();
        } catch (Exception e) {
            Logs.e(e);
        }

    }

}
