/*
 * Unchecked exception for UI-thread problems; each constructor passes its message and cause
 * straight to RuntimeException, and the no-argument one leaves both unset.
 */
package com.symetor.mobile.platform.exception;

/**
 * UI线程相关异常
 */
public class UIThreadException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UIThreadException() {
	}

	public UIThreadException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UIThreadException(String detailMessage) {
		super(detailMessage);
	}

	public UIThreadException(Throwable throwable) {
		super(throwable);
	}
}
