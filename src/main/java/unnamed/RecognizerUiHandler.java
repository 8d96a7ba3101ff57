package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.asr.SpeechRecognizer;

/**
 * Passes the message's what value to the recognizer's init listener on the given looper; it does
 * nothing if none is set.
 */
public class RecognizerUiHandler extends Handler {
	final SpeechRecognizer recognizer;

	public RecognizerUiHandler(SpeechRecognizer recognizer, Looper looper) {
		super(looper);
		this.recognizer = recognizer;
	}

	@Override
	public void handleMessage(Message msg) {
		// The listener is checked on each message, so one set after construction still gets
		// msg.what.
		if (recognizer.mInitListener != null) {
			recognizer.mInitListener.onInit(msg.what);
		}
	}
}
