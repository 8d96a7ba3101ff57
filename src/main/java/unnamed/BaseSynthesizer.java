package unnamed;

import android.content.Context;
import android.os.HandlerThread;

/**
 * Holds the session settings and the engine session of a synthesizer, and the thread its engine
 * messages run on.
 */
public abstract class BaseSynthesizer extends SessionConfig {

	protected Context context;
	protected BaseRecognizer synthesizer = null;
	protected final Object lock = new Object();
	private HandlerThread engineThread = null;

	public BaseSynthesizer(Context context) {
		this.context = context;
	}

	/**
	 * The started message thread for the named engine ("tts"); one per synthesizer.
	 */
	protected synchronized HandlerThread getEngineParam(String engineName) {
		// A new thread is made on first use or after the old one has quit.
		if (engineThread == null || !engineThread.isAlive()) {
			engineThread = new HandlerThread(engineName + "-engine");
			engineThread.start();
		}
		return engineThread;
	}

	public boolean isActive() {
		// False when no session was ever made.
		return synthesizer != null && synthesizer.isRunning();
	}

	public void cancel(boolean notifyError) {
		if (synthesizer != null) {
			synthesizer.cancel(notifyError);
		}
	}

	public boolean stop() {
		// The session is cancelled before its thread quits; the next getEngineParam starts a fresh
		// thread.
		cancel(false);
		synchronized (this) {
			if (engineThread != null) {
				engineThread.quit();
				engineThread = null;
			}
		}
		return true;
	}
}
