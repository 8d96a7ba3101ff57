package com.iflytek.aipsdk.audio;

/**
 * Receives the audio module's processed recording, or its error code.
 */
public interface AudioListener {
	void onRecordBuffer(byte[] data, int length);

	void onError(int errorCode);
}
