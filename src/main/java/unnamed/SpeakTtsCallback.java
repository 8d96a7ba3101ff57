package unnamed;

import android.os.Message;

import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

import java.util.ArrayList;

/**
 * Takes the synthesizer's audio into the session's buffer (and its audio file when one is set),
 * starts playback once enough is buffered, and reports the end or an error.
 */
class SpeakTtsCallback implements TtsListener {
	final SpeakSession session;

	SpeakTtsCallback(SpeakSession session) {
		this.session = session;
	}

	@Override
	public void onAudioData(ArrayList<byte[]> audioChunks, int progress, int beginPos, int endPos, String segText,
			String content) {
		// Without a buffer the chunks are dropped and no progress is reported.
		if (session.pcmBuffer == null) {
			return;
		}
		session.pcmBuffer.addAudio(audioChunks, progress, beginPos, endPos);
		// The chunks go to the audio file only when content is given.
		if (content != null) {
			for (byte[] chunk : audioChunks) {
				session.writeData(chunk, content);
			}
		}
		if (session.userListener != null) {
			// begin and end box into Integers, which SpeakHandler's casts expect.
			Message.obtain(session.handler, 2, progress, 0, new Object[] {beginPos, endPos, segText}).sendToTarget();
		}
		session.tryStartPlayback();
	}

	/**
	 * A null error is the normal end of synthesis.
	 */
	@Override
	public void onError(SpeechError e) {
		if (e == null) {
			// The end is marked before tryStartPlayback, so playback is decided with the buffer
			// known complete.
			if (session.pcmBuffer != null) {
				session.pcmBuffer.setFinished();
			}
			session.tryStartPlayback();
			return;
		}
		// Stored before the completion message is posted, so it is set by the time the main thread
		// handles it.
		session.error = e;
		Message.obtain(session.handler, 6, e).sendToTarget();
		// The non-null obj means SpeakHandler will not call startNext after this.
		if (session.audioPlayer != null) {
			session.audioPlayer.markStopped();
		}
	}

	@Override
	public void onErrorCode(int errorcode) {
		Logs.e("AIPSDK", "[SpeakTtsCallback] engine error " + errorcode);
		if (session.userListener != null) {
			Message.obtain(session.handler, 8, errorcode, 0).sendToTarget();
		}
	}

	@Override
	public void onAudioPath(String filePath, int errorCode) {
		if (session.userListener != null) {
			Message.obtain(session.handler, 7, errorCode, 0, filePath).sendToTarget();
		}
	}
}
