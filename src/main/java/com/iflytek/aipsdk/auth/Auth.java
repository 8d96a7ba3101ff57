package com.iflytek.aipsdk.auth;

import com.iflytek.mt_scylla.mt_scylla;

/**
 * Biometric checks (voiceprint, fusion) run by the speech engine; the check tasks reach the engine
 * and the log tag through the two accessors.
 */
public class Auth {

	private final String TAG = Auth.class.getSimpleName();
	private final mt_scylla mtScylla = new mt_scylla();

	/**
	 * These static accessors let code outside the instance reach its private engine and tag.
	 */
	public static mt_scylla _access$000(Auth auth) {
		return auth.mtScylla;
	}

	public static String _access$100(Auth auth) {
		return auth.TAG;
	}
}
