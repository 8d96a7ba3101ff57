package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.tts.SynthesizerListener;
import com.iflytek.aipsdk.util.SpeechError;

/**
 * Delivers a session's events to its user listener on the main thread: 1 speak begin, 2 buffer
 * progress (arg1 percent, obj {begin, end, text}), 3 paused, 4 resumed, 5 play progress (arg1
 * percent, arg2 end position, obj begin position), 6 completed (obj error or null), 7 buffer
 * completed (arg1 code, obj audio path), 8 pre-error (arg1 engine code of a failed session begin).
 */
class SpeakHandler extends Handler {
	final SpeakSession session;

	SpeakHandler(SpeakSession session, Looper looper) {
		super(looper);
		this.session = session;
	}

	@Override
	public void handleMessage(Message msg) {
		// Read on every message, so a listener replaced mid-session gets the later events.
		SynthesizerListener listener = session.userListener;
		switch (msg.what) {
		case 1:
			if (listener != null) {
				listener.onSpeakBegin();
			}
			break;
		case 2:
			// Skipped unless obj is the {begin, end, text} array. The Integer casts unbox, so both
			// positions must be non-null.
			if (listener != null && msg.obj instanceof Object[]) {
				Object[] span = (Object[]) msg.obj;
				listener.onBufferProgress(msg.arg1, (Integer) span[0], (Integer) span[1], (String) span[2]);
			}
			break;
		case 3:
			if (listener != null) {
				listener.onSpeakPaused();
			}
			break;
		case 4:
			if (listener != null) {
				listener.onSpeakResumed();
			}
			break;
		case 5:
			if (listener != null) {
				// A missing or non-Integer obj reports begin position 0.
				int begin = msg.obj instanceof Integer ? (Integer) msg.obj : 0;
				listener.onSpeakProgress(msg.arg1, begin, msg.arg2);
			}
			break;
		case 6:
			// Cleared before the listener runs, with or without a listener or an error.
			session.speaking = false;
			if (listener != null) {
				listener.onCompleted((SpeechError) msg.obj);
			}
			// Only a clean completion (null obj) starts the next one through the callback. An
			// error stops there.
			if (msg.obj == null && session.callback != null) {
				session.callback.startNext();
			}
			break;
		case 7:
			if (listener != null) {
				listener.onBufferCompleted((String) msg.obj, msg.arg1);
			}
			break;
		case 8:
			if (listener != null) {
				listener.onPreError(msg.arg1);
			}
			break;
		default:
			break;
		}
	}
}
