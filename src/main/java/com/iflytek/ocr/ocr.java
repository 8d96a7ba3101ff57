/*
 * Declares session-style recognition calls in four families, OCR, ELLE, EV and SA. Each family has
 * initialize, uninitialize, session begin and end, a data write and a result call, and SA has two
 * writes. Only OCRInitialize, OCRUninitialize and QOCREX have Java bodies, and they return
 * OcrEngine's result for the same arguments. The initialize and uninitialize calls are static,
 * while the session, write, result and QOCR calls are instance methods, so using QOCREX needs an
 * ocr object.
 */
package com.iflytek.ocr;

public class ocr {
	// The native library "ocr" cannot load here; the methods the app calls hand on to the
	// OcrEngine stand-in, the others stay native and are not called.
	public static int OCRInitialize(String modelPath, String dicPath,int type) {
		// modelPath, dicPath and type reach OcrEngine unchanged.
		return OcrEngine.initialize(modelPath, dicPath, type);
	}
	public static int OCRUninitialize() {
		return OcrEngine.uninitialize();
	}
	/**
	 * int[] parameters such as ret, len, endFlag and code give the callee arrays whose elements it
	 * can set. A plain int argument could not carry a value back, because Java passes it by value.
	 */
	public native  String OCRSessionBegin(String config, int[] ret);
    public native int OCRSessionEnd(String sessionID);
    
    public native int OCRImageWrite(String sessionID, String param,int format, byte[] data, int len, int endFlag);
    
    public native String OCRGetResult(String sessionID, int[] len, int[] endFlag, int[] code);
    
	public static native int ELLEInitialize(String modelPath, String dicPath,int type);
	public static native int ELLEUninitialize();
	public native  String ELLESessionBegin(String config, int[] ret);
    public native int ELLESessionEnd(String sessionID);
    
    public native int ELLEImageWrite(String sessionID, String param,byte[] data, int len, int endFlag);
    
    public native String ELLEGetResult(String sessionID, int[] len, int[] endFlag);
    
    
	public static native int EVInitialize(String modelPath, String dicPath,int type);
	public static native int EVUninitialize();
	public native  String EVSessionBegin(String config, int[] ret);
    public native int EVSessionEnd(String sessionID);
    
    public native int EVImageWrite(String sessionID, String param,byte[] data, int len, int endFlag);
    
    public native String EVGetResult(String sessionID, int[] len, int[] endFlag);
    
    
	public static native int SAInitialize(String modelPath, String dicPath,int type);
	public static native int SAUninitialize();
	public native  String SASessionBegin(String config, int[] ret);
    public native int SASessionEnd(String sessionID);
    
    public native int SATextWrite(String sessionID, String param,byte[] data, int len, int endFlag);
    
    public native int SASourceWrite(String sessionID, String param,byte[] data, int len, int endFlag);
    
    public native String SAGetResult(String sessionID, int[] len, int[] endFlag);

    
    public native int QOCR(String sessionID, String szOcrParam, int nPicFormat,
    												byte[] pData, int[] pdwResultSize);
    /**
     * pParsedResult and pdwResultBufInLen are arrays owned by the caller and passed by reference,
     * so OcrEngine can write into them in place. dwSize is forwarded as given rather than derived
     * from pData.length.
     */
    public int QOCREX(String sessionID, String szOcrParam, byte[] pData, int dwSize,
			byte[] pParsedResult, int[] pdwResultBufInLen) {
		return OcrEngine.recognize(sessionID, szOcrParam, pData, dwSize, pParsedResult, pdwResultBufInLen);
	}
}
