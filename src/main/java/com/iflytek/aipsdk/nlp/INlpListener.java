package com.iflytek.aipsdk.nlp;

/**
 * Receives the understanding result of one text, with the engine's error code (0 for success).
 */
public interface INlpListener {
	void onResult(String result, int errorCode);
}
