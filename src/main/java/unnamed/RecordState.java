package unnamed;

/**
 * Stages of an engine session (see BaseRecognizer).
 */
public enum RecordState {
	/**
	 * Listed from a new session (init) to a finished one (exited).
	 */
	init, start, recording, waitresult, exited
}
