package unnamed;

/**
 * How a delayed engine message treats an error: normal lets the engine's error end the session,
 * ignore keeps the session going.
 */
public enum ErrorPolicy {
	/**
	 * Passed along with delayed engine messages through sendMsgDelayed.
	 */
	normal, ignore
}
