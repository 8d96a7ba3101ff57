package com.iflytek.aipsdk.auth;

import com.iflytek.mt_scylla.mt_scylla;

/**
 * Biometric checks (voiceprint, fusion) run by the speech engine; the check tasks reach the engine
 * and the log tag through getMtScylla and getTag.
 */
public class Auth {

	private final String TAG = Auth.class.getSimpleName();
	private final mt_scylla mtScylla = new mt_scylla();

	public static mt_scylla getMtScylla(Auth auth) {
		return auth.mtScylla;
	}

	public static String getTag(Auth auth) {
		return auth.TAG;
	}
}
