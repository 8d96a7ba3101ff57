package com.symetor.mobile.platform.exception;

/**
 * 响应数据解析异常
 */
public class ParseDataException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it; the message may be null.
	 */
	public ParseDataException() {
		super();
	}

	public ParseDataException(String message) {
		super(message);
	}
}
