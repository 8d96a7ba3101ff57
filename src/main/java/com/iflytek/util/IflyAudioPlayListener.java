package com.iflytek.util;

/**
 * Playback callback; onCurPlayPos receives the byte offset of the chunk about to be written.
 */
public interface IflyAudioPlayListener {
		public	void onCurPlayPos(int CurPlayPos);
		public void onPlayOver();
}
