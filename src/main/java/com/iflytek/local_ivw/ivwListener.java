package com.iflytek.local_ivw;

/**
 * Called by the wake-up engine when a keyword is heard (see local_ivw.wIvwStart).
 */
public interface ivwListener {
	/**
	 * Invoked by the wake-up engine when a keyword is heard; result and code are passed on from
	 * the engine.
	 */
	void onMVWWakeup(String result, int code);
}
