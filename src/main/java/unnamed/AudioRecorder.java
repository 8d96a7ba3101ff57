/*
 * A thread that captures PCM through RecordManager and pushes it frame by frame to an
 * AudioInputListener. startRecording stores the listener and starts the thread. run opens the
 * recorder, calls onStarted, then alternates readFrame with a sleep of frameMs until the volatile
 * stopped flag is set or a read returns zero. stopRecord moves the listener into savedCallback, so
 * reads and the error path no longer reach it. onClosed then goes out once, from whichever of
 * stopRecord(true) or the final releaseRecord comes first.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.iflytek.aipsdk.util.SpeechError;
import com.iflytek.util.Logs;

public class AudioRecorder extends Thread {
	protected byte buffer[] = null;
	protected AudioRecord audioRecord = null;
	protected AudioInputListener callback = null;
	protected AudioInputListener savedCallback = null;
	protected volatile boolean stopped = false;

	protected int frameMs = 40; // 帧大小
	protected int sampleRate = 16000; // 采样率
	protected int bitsPerSample = 16; // 采样位数
	protected int channels = 1; // 录音设备通道数
	protected int bufferFactor = 4; // 录音缓冲区系数
	protected int audioSource;

	/**
	 * Channels is always forced to 1 and bufferFactor keeps its default of 4, so only rate, sample
	 * width, source and frame length are configurable.
	 */
	public AudioRecorder(int sampleRate, int bitsPerSample, int audioSource,
			int frameMs) {
		this.channels = 1;
		this.bitsPerSample = bitsPerSample;
		this.sampleRate = sampleRate;
		this.audioSource = audioSource;
		this.frameMs = frameMs;
	}
	
	public int getBytesPerSecond() {
		return this.channels * this.sampleRate / 1000 * this.bitsPerSample / 8;
	}

	/**
	 * At 16000 Hz, 16 bits, mono and 40 ms, perPeriod is 16000*2*40/1000 = 1280 bytes and becomes
	 * the read buffer. perFrame, the recorder buffer, is 4*1280 = 5120 bytes, raised to the
	 * platform minimum if that is larger.
	 */
	protected void initRecord() throws SpeechError {
		if (this.audioRecord != null)
			releaseRecord();

		int perPeriod = (this.channels * this.sampleRate * this.bitsPerSample
				/ 8 * this.frameMs) / 1000;
		int perFrame = this.bufferFactor * perPeriod;
		int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
		if (this.channels == 1) {
			channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
		}

		int formatConfig = AudioFormat.ENCODING_PCM_16BIT;

		int minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate,
				channelConfig, formatConfig);
		if (perFrame < minBufferSize)
			perFrame = minBufferSize;

		// A reopen within a second of RecordManager's last close time is refused: a close 300 ms
		// ago throws 20999, while a zero or negative gap passes. run catches this and reports it
		// to the listener as 20006.
		long timeSinceLastCancel = System.currentTimeMillis()
				- RecordManager.getInstance().getLastCloseTime();
		if (timeSinceLastCancel > 0 && timeSinceLastCancel < 1000) {
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][PcmRecorder][initRecord] [Line "
					+ Thread.currentThread().getStackTrace()[2].getLineNumber()
					+ "] ### 麦克风关机打开间隔时间太短" + timeSinceLastCancel);
			throw new SpeechError(20999);
		}
		this.audioRecord = RecordManager.getInstance().createAudioRecord(this.audioSource, this.sampleRate, channelConfig,  formatConfig, perFrame);
		
		this.buffer = new byte[perPeriod];
		Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][PcmRecorder][initRecord] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] " + "\nSampleRate:" + this.sampleRate + "\nChannel:"
				+ channelConfig + "\nFormat:" + formatConfig + "\nperFrame:"
				+ perPeriod + "\nperPeriod:" + perFrame + "\nMinBufferSize:"
				+ minBufferSize + "\nActualBufferSize:" + this.buffer.length
				+ "\n");

		Logs.d(
				"AIPSDK",
				"["
						+ Thread.currentThread().getName()
						+ "][PcmRecorder][initRecord] [Line "
						+ Thread.currentThread().getStackTrace()[2]
								.getLineNumber() + "] ###getState:"
						+ audioRecord.getState());
		// The record stays assigned when this check fails, so the releaseRecord at the end of run
		// still goes through RecordManager.
		if (this.audioRecord.getState() != 1) { // != AudioRecord.STATE_INITIALIZED
			Logs.d(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmRecorder][initRecord] [Line "
							+ Thread.currentThread().getStackTrace()[2]
									.getLineNumber()
							+ "] create AudioRecord error");
			Logs.e(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmRecorder][initRecord] [Line "
							+ Thread.currentThread().getStackTrace()[2]
									.getLineNumber()
							+ "]  onError:"
							+ 20006);
			throw new SpeechError(20006);
		}
	}

	/**
	 * Returns the byte count from AudioRecord.read, or 0 when there is no recorder or stopRecord
	 * has detached the listener. Only 0 ends the loop in run; a negative result skips the callback
	 * without stopping it.
	 */
	private int readFrame() {
		int ret = 0;
		if (audioRecord != null && callback != null) {
			ret = audioRecord.read(buffer, 0, buffer.length);
			// callback is checked again because stopRecord can clear it from another thread while
			// the read is blocked.
			if(ret > 0 && callback != null){
				callback.onData(this.buffer, 0, ret);
			}
		}
		return ret;
	}

	/**
	 * With force false this only flags the loop and detaches the listener, leaving release to the
	 * recording thread. With force true it also releases through RecordManager from the calling
	 * thread and delivers onClosed at once.
	 */
	public void stopRecord(boolean force) {
		stopped = true;
		// A second stopRecord sees callback already null, so this keeps the first saved listener.
		if (savedCallback == null) {
			savedCallback = callback;
		}
		callback = null;

		try {
			if (force) {
				Logs.d("AIPSDK", "["
						+ Thread.currentThread().getName()
						+ "][PcmRecorder][stopRecord] [Line "
						+ Thread.currentThread().getStackTrace()[2]
								.getLineNumber() + "] stopRecord...release");
				if (audioRecord != null) {
					RecordManager.getInstance().release();
					if(savedCallback != null){
						savedCallback.onClosed();
						savedCallback = null;
					}
				}
			}
		} catch (Exception e) {
			Logs.e(e);
		}

		Logs.d("AIPSDK", "[" + Thread.currentThread().getName()
				+ "][PcmRecorder][stopRecord] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] stop record");
	}

	/**
	 * Thread.start may run only once, so each AudioRecorder records a single session; a second
	 * call throws IllegalThreadStateException.
	 */
	public void startRecording(AudioInputListener cb) {
		callback = cb;
		setPriority(10);
		start();
	}

	public void run() {
		// Starts at 1 so the loop is entered before any read has happened.
		int ret = 1;
		try {
			initRecord();
			if (audioRecord != null) {
				audioRecord.startRecording();
				Logs.d(
						"AIPSDK",
						"["
								+ Thread.currentThread().getName()
								+ "][PcmRecorder][run] [Line "
								+ Thread.currentThread().getStackTrace()[1]
										.getLineNumber()
								+ "] ###getRecordingState:"
								+ this.audioRecord.getRecordingState());
				if (audioRecord.getRecordingState() != 3) { // AudioRecord.
															// RECORDSTATE_RECORDING
					Logs.e(
							"AIPSDK",
							"["
									+ Thread.currentThread().getName()
									+ "][PcmRecorder][run] [Line "
									+ Thread.currentThread().getStackTrace()[1]
											.getLineNumber()
									+ "]  onError:"
									+ 20006);
					throw new SpeechError(20006);
				}
			}

			if (callback != null) {
				callback.onStarted(true);
			}

			while (!stopped && ret != 0) {
				ret = readFrame();
				sleep(frameMs);
			}

			// A zero read ends the session as an error, whereas leaving via the stopped flag with
			// a nonzero last read goes straight to release.
			if (ret == 0) {
				throw new SpeechError(20006);
			}
		} catch (Exception e) {
			// 用onError 回调
			Logs.e("AIPSDK", "[" + Thread.currentThread().getName()
					+ "][PcmRecorder][run] [Line "
					+ Thread.currentThread().getStackTrace()[1].getLineNumber()
					+ "]  onError:" + 20006);
			// The listener is null after stopRecord, so a stop that makes readFrame return 0
			// produces no onError.
			if (callback != null) {
				callback.onError(new SpeechError(20006));
			}
		}
		// 无论如何都执行release
		releaseRecord();
	}

	protected void finalize() throws Throwable {

		try {
			Logs.d(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmRecorder][finalize] [Line "
							+ Thread.currentThread().getStackTrace()[2]
									.getLineNumber()
							+ "] release record over -线程被杀死--finalize ");
			super.finalize();
		} catch (Throwable e) {
			throw e;
		}

	}

	/**
	 * Does nothing unless a recorder was created, and leaves audioRecord set afterwards.
	 * savedCallback is cleared, so an earlier stopRecord(true) does not lead to a second onClosed.
	 */
	private void releaseRecord() {

		try {
			if (null != audioRecord) {
				RecordManager.getInstance().release();
				if(savedCallback != null){
					savedCallback.onClosed();
					savedCallback = null;
				}

				Logs.d("AIPSDK",
						"[" + Thread.currentThread().getName()
								+ "][PcmRecorder][release] [Line "
								+ Thread.currentThread().getStackTrace()[2]
										.getLineNumber()
								+ "] release record over");

			}

		} catch (Exception e) {
			Logs.e(e);
		}
	}


}
