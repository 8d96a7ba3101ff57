package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.iflytek.aipsdk.param.HashParam;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

/**
 * An engine session run as messages on its own thread: start() posts message 0, subclasses handle
 * each step in handleMessage. An error thrown by a step goes to onProcError and ends the session;
 * exit(error) ends it once, calling onEnd(error). A cancel ends it with userCancel set.
 */
public abstract class BaseRecognizer {

	protected Context context;
	private final Handler msgHandler;
	private HashParam param = new HashParam();
	private volatile boolean running = false;
	private volatile RecordState status = RecordState.init;
	protected volatile boolean userCancel = false;
	private volatile long activeTime = 0;
	private int sampleRate = 16000;

	public BaseRecognizer(Context context, HandlerThread msgProcThread) {
		this.context = context;
		// Every message, and so every handleMessage step, runs on the given thread's looper.
		this.msgHandler = new Handler(msgProcThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				dispatch(msg);
			}
		};
	}

	private void dispatch(Message msg) {
		// Messages left after exit are dropped.
		if (!running) {
			return;
		}
		try {
			handleMessage(msg);
		} catch (SpeechError e) {
			Logs.e("AIPSDK", "[" + getClass().getSimpleName() + "] message " + msg.what + " failed: " + e);
			onProcError(e);
			exit(e);
		} catch (Exception e) {
			Logs.e("AIPSDK", "[" + getClass().getSimpleName() + "] message " + msg.what + " failed: " + e);
			// Any failure other than SpeechError is reported as 20999.
			SpeechError error = new SpeechError(20999);
			onProcError(error);
			exit(error);
		}
	}

	public HashParam getParam() {
		return param;
	}

	public void setParams(HashParam params) {
		// A null argument gives an empty parameter set.
		this.param = params == null ? new HashParam() : params.clone();
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	/**
	 * Reads the session settings before the first message; "sample_rate" overrides the rate.
	 */
	protected void initConfig() {
		sampleRate = param.getInt("sample_rate", sampleRate);
	}

	public synchronized void start() {
		if (running) {
			return;
		}
		userCancel = false;
		// The settings are read before running is set and message 0 is sent, so the first step
		// sees the sample rate.
		initConfig();
		running = true;
		status = RecordState.start;
		updateActiveTime();
		sendMsg(0);
	}

	public boolean isRunning() {
		return running;
	}

	protected void setStatus(RecordState status) {
		this.status = status;
	}

	public RecordState getStatus() {
		return status;
	}

	protected void updateActiveTime() {
		activeTime = System.currentTimeMillis();
	}

	public long getActiveTime() {
		return activeTime;
	}

	protected void sendMsg(int what) {
		msgHandler.sendEmptyMessage(what);
	}

	/**
	 * @param clearPending drop messages of the same kind still waiting
	 */
	protected void sendMsgDelayed(int what, ErrorPolicy policy, boolean clearPending, int delayMillis) {
		if (clearPending) {
			// Drops waiting messages with the same what, whatever their delay.
			msgHandler.removeMessages(what);
		}
		msgHandler.sendEmptyMessageDelayed(what, delayMillis);
	}

	protected void sendMsg(Message msg) {
		msgHandler.sendMessage(msg);
	}

	public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
		return msgHandler.obtainMessage(what, arg1, arg2, obj);
	}

	protected abstract void handleMessage(Message msg) throws Exception;

	/**
	 * A step failed; the session ends right after.
	 */
	protected void onProcError(SpeechError error) {
	}

	/**
	 * Ends the session once; a null error means a normal end.
	 */
	protected void exit(SpeechError error) {
		// Checking and clearing under the lock makes concurrent exits call onEnd only once.
		synchronized (this) {
			if (!running) {
				return;
			}
			running = false;
		}
		// Waiting messages are dropped before onEnd, which runs on the caller's thread.
		msgHandler.removeCallbacksAndMessages(null);
		onEnd(error);
	}

	protected void onEnd(SpeechError error) {
		status = RecordState.exited;
	}

	public void cancel(boolean doCallback) {
		// Set before exit so onEnd sees the cancel.
		userCancel = true;
		onCancel(doCallback);
	}

	protected void onCancel(boolean doCallback) {
		exit(null);
	}

	public String getSessionID() {
		return "";
	}
}
