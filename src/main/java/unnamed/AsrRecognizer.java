package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.iflytek.aipsdk.asr.RecognizerListener;
import com.iflytek.aipsdk.asr.RecognizerResult;
import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.mt_scylla.mt_scylla;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One recognition session: opens an audio handle on the engine, takes audio from the microphone
 * (AudioRecorder) or from writeAudio, and lets VadRunnable feed it to the engine. Engine results
 * come back as message 23 (partial) or 24 (speech begin, or the end with the final result).
 * Listener calls run on the main thread.
 */
class AsrRecognizer extends BaseRecognizer implements AudioInputListener {

	private static final int MSG_START = 0;
	private static final int MSG_FINISH = 2;
	static final int MSG_PARTIAL = 23;
	static final int MSG_VAD = 24;

	final mt_scylla engine = new mt_scylla();
	final ConcurrentLinkedQueue<byte[]> vadBuffer = new ConcurrentLinkedQueue<byte[]>();
	volatile boolean cancelled = false;
	volatile String audioHandle = "";

	private final RecognizerListener listener;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private AudioRecorder recorder = null;
	private Thread vadThread = null;
	private final StringBuilder result = new StringBuilder();
	private volatile boolean speechBegun = false;

	AsrRecognizer(Context context, HandlerThread thread, RecognizerListener listener) {
		super(context, thread);
		this.listener = listener;
	}

	@Override
	protected void handleMessage(Message msg) throws Exception {
		switch (msg.what) {
		case MSG_START:
			procStart();
			break;
		case MSG_FINISH:
			exit(null);
			break;
		default:
			break;
		}
	}

	private void procStart() throws SpeechError {
		int[] err = new int[1];
		audioHandle = engine.SCYMTAudioCreate(getParam().toString(), err, null);
		if (err[0] != 0 || audioHandle == null) {
			audioHandle = "";
			throw new SpeechError(err[0] != 0 ? err[0] : 20999);
		}
		int audioSource = getParam().getInt("audio_source", MediaRecorder.AudioSource.MIC);
		if (audioSource != -1) {
			recorder = new AudioRecorder(getSampleRate(), 16, audioSource, 40);
			recorder.startRecording(this);
		}
		setStatus(RecordState.recording);
		vadThread = new Thread(new VadRunnable(this), "asr-vad");
		vadThread.start();
		post(new Runnable() {
			@Override
			public void run() {
				listener.onBeginOfSpeech();
			}
		});
	}

	private void post(Runnable r) {
		if (listener != null) {
			uiHandler.post(r);
		}
	}

	/**
	 * Audio handed in by the app (audio_source=-1).
	 */
	int writeAudio(byte[] data, int offset, int length) {
		if (!isRunning() || data == null) {
			return 21004;
		}
		byte[] copy = new byte[length];
		System.arraycopy(data, offset, copy, 0, length);
		vadBuffer.offer(copy);
		updateActiveTime();
		return 0;
	}

	@Override
	public void onStarted(boolean byUser) {
	}

	@Override
	public void onData(byte[] data, int offset, int length) {
		byte[] copy = new byte[length];
		System.arraycopy(data, offset, copy, 0, length);
		vadBuffer.offer(copy);
		final int volume = volumeOf(copy);
		final byte[] frame = copy;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onVolumeChanged(volume, frame);
			}
		});
	}

	private static int volumeOf(byte[] pcm) {
		long sum = 0;
		int samples = pcm.length / 2;
		for (int i = 0; i + 1 < pcm.length; i += 2) {
			int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
			sum += (long) s * s;
		}
		double rms = samples == 0 ? 0 : Math.sqrt(sum / (double) samples);
		return (int) Math.min(30, rms * 30 / 32768);
	}

	@Override
	public void onClosed() {
	}

	@Override
	public void onError(SpeechError error) {
		exit(error);
	}

	/**
	 * Stops taking audio; the session then ends and delivers what the engine recognized.
	 */
	void stopRecord(int reason, ErrorPolicy policy, boolean clearPending, int delayMillis) {
		if (recorder != null) {
			recorder.stopRecord(true);
			recorder = null;
		}
		setStatus(RecordState.waitresult);
		if (isRunning()) {
			sendMsgDelayed(MSG_FINISH, policy, clearPending, delayMillis);
		}
	}

	/**
	 * An engine result from VadRunnable: 23 with recognized text, 24 with arg1 2 (speech begins) or
	 * 1 (speech ended, with the last text).
	 */
	void sendResult(Message msg) {
		byte[] data = msg.obj instanceof byte[] ? (byte[]) msg.obj : null;
		String text = data == null || data.length == 0 ? "" : new String(data, Charset.forName("UTF-8")).trim();
		if (msg.what == MSG_VAD && msg.arg1 == 2) {
			speechBegun = true;
			return;
		}
		if (text.length() > 0) {
			synchronized (result) {
				result.append(text);
			}
			if (msg.what == MSG_PARTIAL) {
				final String partial = text;
				post(new Runnable() {
					@Override
					public void run() {
						listener.onResult(new RecognizerResult(partial), false);
					}
				});
			}
		}
	}

	@Override
	protected void onEnd(final SpeechError error) {
		cancelled = true;
		if (recorder != null) {
			recorder.stopRecord(true);
			recorder = null;
		}
		if (audioHandle != null && audioHandle.length() > 0) {
			engine.SCYMTAudioDestory(audioHandle);
		}
		super.onEnd(error);
		if (userCancel) {
			return;
		}
		final String text;
		synchronized (result) {
			text = result.toString();
		}
		post(new Runnable() {
			@Override
			public void run() {
				listener.onEndOfSpeech();
				if (error != null) {
					listener.onError(error);
				} else if (text.length() == 0) {
					// Nothing was recognized.
					listener.onError(new SpeechError(20005));
				} else {
					listener.onResult(new RecognizerResult(text), true);
				}
			}
		});
	}

	@Override
	public String getSessionID() {
		return audioHandle;
	}
}
