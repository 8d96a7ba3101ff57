package unnamed;

/**
 * A piece of synthesized audio and the text span it speaks: position is where the span begins,
 * endPercent where it ends.
 */
class AudioChunk {
	final byte[] data;
	final int position;
	/**
	 * Holds the endPos text position given to AudioSource.addAudio.
	 */
	final int endPercent;

	AudioChunk(byte[] data, int position, int endPercent) {
		this.data = data;
		this.position = position;
		this.endPercent = endPercent;
	}
}
