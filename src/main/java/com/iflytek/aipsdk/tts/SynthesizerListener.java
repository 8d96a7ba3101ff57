package com.iflytek.aipsdk.tts;

import android.os.Bundle;

import com.iflytek.aipsdk.util.SpeechError;

/**
 * Events of a synthesis session, delivered on the main thread. onCompleted gets null after a
 * normal end.
 */
public interface SynthesizerListener {

	void onSpeakBegin();

	void onBufferProgress(int percent, int beginPos, int endPos, String info);

	void onSpeakPaused();

	void onSpeakResumed();

	void onSpeakProgress(int percent, int beginPos, int endPos);

	void onCompleted(SpeechError error);

	void onBufferCompleted(String audioPath, int errorCode);

	void onEvent(int eventType, int arg1, int arg2, Bundle obj);

	/**
	 * A session begin failed with this engine code; the synthesizer still retries it, and only a
	 * final failure ends in onCompleted.
	 */
	default void onPreError(int errorCode) {
	}
}
