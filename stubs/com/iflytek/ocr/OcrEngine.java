/*
 * Plain stand-in for the native OCR engine behind com.iflytek.ocr.ocr (native library "ocr",
 * cannot load here). No engine is present: initialisation and recognition answer "engine
 * unavailable", so the OCR tasks report that error to their listeners.
 */
package com.iflytek.ocr;

public class OcrEngine {

    /** No OCR engine is available in this build. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 10111;

    private static boolean initialized = false;

    public static synchronized int initialize(String modelPath, String dicPath, int type) {
        initialized = false;
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public static synchronized int uninitialize() {
        initialized = false;
        return 0;
    }

    public static int recognize(String sessionID, String param, byte[] data, int size, byte[] result, int[] resultLen) {
        if (resultLen != null && resultLen.length > 0) {
            resultLen[0] = 0;
        }
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
