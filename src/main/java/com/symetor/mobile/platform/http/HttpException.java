package com.symetor.mobile.platform.http;

/**
 * HTTP请求失败; statusCode为HTTP状态码(未收到响应时为-1)
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays -1 unless a constructor taking a status is used, even when a cause is given.
	 */
	private int statusCode = -1;

	public HttpException(String msg) {
		super(msg);
	}

	public HttpException(Exception cause) {
		super(cause);
	}

	public HttpException(String msg, int statusCode) {
		super(msg);
		this.statusCode = statusCode;
	}

	public HttpException(String msg, Exception cause) {
		super(msg, cause);
	}

	public HttpException(String msg, Exception cause, int statusCode) {
		super(msg, cause);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
