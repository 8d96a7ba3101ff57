package com.iflytek.aipsdk.ivw;

/**
 * Told how loading (or unloading) the wake-up resources went; code 0 means success.
 */
public interface IvwAudioInitListener {
	void onIvwAudioInit(String info, int code);
}
