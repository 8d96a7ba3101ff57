package unnamed;

import android.media.AudioRecord;

/**
 * Owns the one AudioRecord the SDK records with, and when it was last closed (the recorder waits a
 * second before opening the microphone again).
 */
class RecordManager {

	/**
	 * One shared instance, so only one AudioRecord is held at a time.
	 */
	private static final RecordManager instance = new RecordManager();

	private AudioRecord audioRecord;
	private long lastCloseTime = 0;

	static RecordManager getInstance() {
		return instance;
	}

	synchronized AudioRecord createAudioRecord(int audioSource, int sampleRate, int channelConfig, int audioFormat,
			int bufferSize) {
		// Releasing first means the previous recorder is freed before a new one opens, and the
		// close time is stamped.
		release();
		audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
		return audioRecord;
	}

	synchronized void release() {
		if (audioRecord != null) {
			try {
				// Errors from stop() are swallowed so release() and the close time still happen.
				if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					audioRecord.stop();
				}
			} catch (Exception e) {
			}
			audioRecord.release();
			audioRecord = null;
			lastCloseTime = System.currentTimeMillis();
		}
	}

	synchronized long getLastCloseTime() {
		return lastCloseTime;
	}
}
