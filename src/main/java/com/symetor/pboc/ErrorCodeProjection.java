package com.symetor.pboc;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误码映射: the steps of a PBOC transaction record the message of each failure code they hit,
 * and the engine looks the message up by code for its log.
 */
public class ErrorCodeProjection {

	private static ErrorCodeProjection ecp = null;

	private final Map<String, String> errors = new HashMap<String, String>();

	private ErrorCodeProjection() {
	}

	/**
	 * Lazily created shared instance. The lock keeps concurrent first calls from building two
	 * maps.
	 */
	public static synchronized ErrorCodeProjection getecp() {
		if (ecp == null) {
			ecp = new ErrorCodeProjection();
		}
		return ecp;
	}

	/**
	 * A later message for the same code replaces the earlier one.
	 */
	public synchronized void setValue(String code, String message) {
		errors.put(code, message);
	}

	/**
	 * @return the message recorded for the code, or the code itself when none was recorded
	 */
	public synchronized String getErrorMessage(String code) {
		String message = errors.get(code);
		return message == null ? code : message;
	}
}
