package com.iflytek.aipsdk.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Takes and gives back the audio focus around playback. Without a focus listener, or with locking
 * off, nothing is requested.
 */
public class FuncAdapter {

	public static boolean Lock(Context context, boolean lockEnabled, AudioManager.OnAudioFocusChangeListener listener) {
		// Without locking, a listener or a context, the AudioManager is never touched and the
		// result is false.
		if (!lockEnabled || listener == null || context == null) {
			return false;
		}
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// This asks for transient focus on the music stream. The result is true only when it is
		// granted.
		return am != null && am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}

	public static boolean UnLock(Context context, boolean lockEnabled, AudioManager.OnAudioFocusChangeListener listener) {
		if (!lockEnabled || listener == null || context == null) {
			return false;
		}
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// This is true only when giving the focus back is granted.
		return am != null && am.abandonAudioFocus(listener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
	}
}
