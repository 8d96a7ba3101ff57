package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import com.iflytek.aipsdk.asr.RecognizerListener;
import com.iflytek.aipsdk.param.HashParam;

/**
 * The recognizer behind SpeechRecognizer: one session (AsrRecognizer) at a time, on one message
 * thread.
 */
public class RecognizerEngine {

	private final Context context;
	private HashParam params = new HashParam();
	private HandlerThread thread;
	private AsrRecognizer session;

	public RecognizerEngine(Context context) {
		this.context = context;
	}

	public void setParameter(HashParam params) {
		// Null resets to empty parameters. Otherwise a clone is kept rather than the caller's
		// object.
		this.params = params == null ? new HashParam() : params.clone();
	}

	/**
	 * Makes a new thread on first use, and again once release() has quit the old one or it has
	 * died.
	 */
	private synchronized HandlerThread thread() {
		if (thread == null || !thread.isAlive()) {
			thread = new HandlerThread("asr-engine");
			thread.start();
		}
		return thread;
	}

	/**
	 * @return 0, or 20007 while a session still runs
	 */
	public synchronized int start(RecognizerListener listener) {
		if (isRunning()) {
			return 20007;
		}
		// Each start makes a fresh session on the shared thread, using the parameters set at this
		// moment.
		session = new AsrRecognizer(context, thread(), listener);
		session.setParams(params);
		session.start();
		return 0;
	}

	public synchronized boolean isRunning() {
		return session != null && session.isRunning();
	}

	public synchronized int write(byte[] audio, int offset, int len) {
		// 21004 when there is no session, either before the first start or after release().
		return session == null ? 21004 : session.writeAudio(audio, offset, len);
	}

	/**
	 * Ends recording; the final result still arrives.
	 */
	public synchronized void stop() {
		if (session != null) {
			session.stopRecord(0, ErrorPolicy.normal, true, 0);
		}
	}

	public synchronized void cancel(boolean byUser) {
		if (session != null) {
			session.cancel(byUser);
		}
	}

	public synchronized boolean release() {
		// Cancels before dropping the session, with false passed as byUser.
		cancel(false);
		session = null;
		if (thread != null) {
			// The next start() gets a new thread through thread().
			thread.quit();
			thread = null;
		}
		return true;
	}

	public synchronized String getSessionID() {
		return session == null ? "" : session.getSessionID();
	}
}
