package unnamed;

import android.content.Context;
import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The PCM buffer between synthesis and playback (16-bit mono). Synthesis adds chunks with the text
 * span they speak and marks the end; the player takes the audio out in writes of its buffer size.
 */
public class AudioSource {

	private final int sampleRate;
	private final String audioPath;
	private String text = "";
	private final LinkedList<AudioChunk> chunks = new LinkedList<AudioChunk>();
	private AudioChunk current = null;
	private int currentOffset = 0;
	private long bufferedBytes = 0;
	private long playedBytes = 0;
	private int synthPercent = 0;
	private volatile boolean finished = false;

	public AudioSource(Context context, int sampleRate, String audioPath) {
		this.sampleRate = sampleRate;
		this.audioPath = audioPath;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public String getAudioPath() {
		return audioPath;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	/**
	 * Adds synthesized audio speaking text positions beginPos..endPos; percent is how much of the
	 * text is synthesized so far.
	 */
	public synchronized void addAudio(ArrayList<byte[]> audio, int percent, int beginPos, int endPos) {
		if (audio == null) {
			return;
		}
		for (byte[] data : audio) {
			if (data != null && data.length > 0) {
				// Every array in one call gets the same text span.
				chunks.add(new AudioChunk(data, beginPos, endPos));
				bufferedBytes += data.length;
			}
		}
		// The synthesis percent never goes backwards.
		synthPercent = Math.max(synthPercent, percent);
	}

	/**
	 * No more audio will come.
	 */
	public synchronized void setFinished() {
		finished = true;
		// Finished means the whole text is synthesized.
		synthPercent = 100;
	}

	/**
	 * Whether bufferTime ms of audio wait to be played, or all of it is there.
	 */
	public synchronized boolean isBufferReady(int bufferTime) {
		// Example: 16000 Hz and 500 ms need 16000 * 2 * 500 / 1000 = 16000 bytes. Long keeps the
		// product from overflowing.
		long needed = (long) sampleRate * 2 * Math.max(0, bufferTime) / 1000;
		// Once finished, the buffer counts as ready even with nothing left to play.
		return (bufferedBytes - playedBytes > 0 && bufferedBytes - playedBytes >= needed) || finished;
	}

	/**
	 * Starts reading from the beginning of what is buffered.
	 */
	public synchronized void prepare() {
		currentOffset = 0;
		current = null;
	}

	public synchronized boolean hasData() {
		return (current != null && currentOffset < current.data.length) || !chunks.isEmpty();
	}

	/**
	 * The share of the text played so far, 0..100.
	 */
	public synchronized int getPercent() {
		if (bufferedBytes == 0) {
			return 0;
		}
		// The result is scaled by the synthesis percent because the buffer holds only that share
		// of the text. Example: 32000 of 64000 bytes played at 80 gives 40.
		return (int) Math.min(100, playedBytes * synthPercent / bufferedBytes);
	}

	public synchronized AudioChunk getCurrentChunk() {
		if (current == null || currentOffset >= current.data.length) {
			return chunks.peek();
		}
		return current;
	}

	public synchronized boolean isFinished() {
		// True only when no more audio will come and all of it has been read.
		return finished && !hasData();
	}

	/**
	 * Writes up to size bytes of the waiting audio to the track.
	 */
	public void write(AudioTrack track, int size) {
		byte[] out;
		synchronized (this) {
			if (current == null || currentOffset >= current.data.length) {
				current = chunks.poll();
				currentOffset = 0;
			}
			if (current == null) {
				return;
			}
			// A size below 2 is raised to 2. A write never spans two chunks, so it may return
			// fewer bytes than asked.
			int len = Math.min(Math.max(size, 2), current.data.length - currentOffset);
			out = new byte[len];
			System.arraycopy(current.data, currentOffset, out, 0, len);
			currentOffset += len;
			playedBytes += len;
		}
		// Written outside the lock, so a blocking track write doesn't hold up addAudio.
		track.write(out, 0, out.length);
	}
}
