package com.iflytek.aipsdk.common;

/**
 * Told on the main thread when a recognizer or synthesizer is ready; code 0 means success.
 */
public interface InitListener {
	void onInit(int code);
}
