/*
 * Plays PCM from an AudioSource on a PlayThread, with the volatile playState as the channel
 * between caller and thread. pause, resume and markStopped only set that state; the thread polls
 * it and drives the AudioTrack, which prepAudioPlayer builds lazily as mono 16-bit at the source's
 * sample rate. Listener events reach PlayerHandler on the main looper as messages.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.util.Logs;

public class PcmPlayer {

	/**
	 * Minimum track buffer size in bytes; the track gets twice this, and PlayThread passes it to
	 * the source as the write size.
	 */
	int bufferSize;
	AudioTrack audioTrack = null;
	AudioSource source = null;
	Context context = null;
	PlayThread playThread = null;
	PlayerListener listener = null;
	// 播放状态 0:空闲 1:等待数据 2:播放中 3:暂停 4:结束
	volatile int playState = 0;

	private int streamType = AudioManager.STREAM_MUSIC;
	/**
	 * Chooses whether FuncAdapter.Lock and UnLock receive focusListener or null.
	 */
	boolean audioFocus = true;
	boolean lockEnabled = false;
	boolean pendingStop = false;
	private Object audioTrackLock = new Object();

	AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

	/**
	 * Position of the last chunk PlayThread saw, sent along with each progress callback.
	 */
	int position = 0;
	Handler handler = new PlayerHandler(this, Looper.getMainLooper());

	public PcmPlayer(Context context) {
		this.context = context;
	}

	public PcmPlayer(Context context, int streamType, boolean muteOnLock) {
		this.context = context;
		this.streamType = streamType;
		this.lockEnabled = muteOnLock;
	}

	public int getPlayState() {
		return playState;
	}

	/**
	 * 重新创建AudioTrack。
	 * 
	 * @throws Exception
	 */
	private void createAudio() throws Exception {
		Logs.d(
				"AIPSDK",
				"["
						+ Thread.currentThread().getName()
						+ "][PcmPlayer][createAudio] [Line "
						+ Thread.currentThread().getStackTrace()[2]
								.getLineNumber() + "] createAudio start");
		// Any track left from before is stopped and released first. An error value for the minimum
		// size raises Exception, which PlayThread reports as error 20011.
		int sampleRate = source.getSampleRate();
		bufferSize = AudioTrack.getMinBufferSize(sampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (audioTrack != null) {
			releaseAudio();
		}

		Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "]"
				+ "[PcmPlayer][createAudio] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] createAudio || mStreamType = " + streamType);
		audioTrack = new AudioTrack(streamType, sampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT,
				bufferSize * 2, AudioTrack.MODE_STREAM);
		if (bufferSize == AudioTrack.ERROR_BAD_VALUE
				|| bufferSize == AudioTrack.ERROR) {
			throw new Exception();
		}

		Logs.d(
				"AIPSDK",
				"["
						+ Thread.currentThread().getName()
						+ "][PcmPlayer][createAudio] [Line "
						+ Thread.currentThread().getStackTrace()[2]
								.getLineNumber() + "] createAudio end");
	}

	/**
	 * Stops only a playing track, then releases it and clears the field, so a second call only
	 * logs.
	 */
	public void releaseAudio() {
		synchronized (audioTrackLock) {
			if (audioTrack != null) {
				if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
					audioTrack.stop();
				audioTrack.release();
				audioTrack = null;
			}
			Logs.d(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmPlayer][release] [Line "
							+ Thread.currentThread().getStackTrace()[2]
									.getLineNumber() + "] mAudioTrack released");
		}
	}

	/**
	 * 检查AudioTrack的流类型，必要时重建AudioTrack。
	 */
	final void prepAudioPlayer() throws Exception {
		// A new track is built when there is none yet, as on the first pass or after a finished
		// thread released it, or when streamType differs from the track's.
		if (audioTrack == null || audioTrack.getStreamType() != streamType) {
			Logs.d(
					"AIPSDK",
					"["
							+ Thread.currentThread().getName()
							+ "][PcmPlayer][prepAudioPlayer] [Line "
							+ Thread.currentThread().getStackTrace()[2]
									.getLineNumber()
							+ "] prepAudioPlayer || audiotrack stream type is change.");
			createAudio();
		}
	}

	/**
	 * 设置播放状态为暂停。
	 * 
	 * @return 播放状态设置为暂停是否成功。
	 */
	public boolean pause() {
		boolean ret = false;
		// 已结束或已暂停时，直接返回false
		if (!(playState == 4 || playState == 3)) {
			playState = 3;
			ret = true;
		}
		return ret;
	}

	/**
	 * 开始播放。
	 * 
	 * @param source
	 *            音频源。
	 * @param listener
	 *            播放回调。
	 * @return 调用是否成功。
	 */
	public boolean play(AudioSource source, PlayerListener listener) {
		Logs.d("AIPSDK", "[" + Thread.currentThread().getName() + "]"
				+ "[PcmPlayer][play] [Line "
				+ Thread.currentThread().getStackTrace()[2].getLineNumber()
				+ "] play mPlaytate= " + playState + ",mAudioFocus= "
				+ audioFocus);

		boolean succ = true;
		// A new thread is refused while one exists and the state is 1 or 2, or 3 with that thread
		// still alive. A thread that is finished but still alive does not block a second
		// PlayThread; its cleanup then leaves the newer thread's state and track alone.
		if (playState != 4
				&& playState != 0
				&& playThread != null && (playState != 3 || playThread.isAlive())) {
			return false;
		}
		this.source = source;
		this.listener = listener;
		playThread = new PlayThread(this);
		playThread.start();
		return succ;
	}

	/**
	 * 恢复播放。
	 * 
	 * @return 设置播放状态为恢复播放是否成功。
	 */
	public boolean resume() {
		boolean ret = false;
		// Only a paused player resumes. The thread then restarts the track once the source has
		// data, since a paused track is not in the playing state.
		if (playState == 3) {
			playState = 2;
			ret = true;
		}
		return ret;
	}

	/**
	 * Does not wait: the thread leaves its loop on its next state check and stops the track, and
	 * no completion message is posted.
	 */
	public void markStopped() {
		playState = 4;
	}

}
