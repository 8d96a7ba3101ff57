package com.iflytek.aipsdk.translate;

/**
 * Receives the translation of one text, with the engine's error code (0 for success).
 */
public interface ITranslateListener {
	void onResult(String result, int errorCode);
}
