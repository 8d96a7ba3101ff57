/*
 * Unchecked exception for wrong subsystem information or business parameter settings; all four
 * constructors hand their message and cause unchanged to RuntimeException.
 */
package com.symetor.mobile.platform.exception;

/**
 * 子系统信息以及业务相关参数设置错误
 */
public class RequestParametersErrorException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RequestParametersErrorException() {
	}

	public RequestParametersErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public RequestParametersErrorException(String detailMessage) {
		super(detailMessage);
	}

	public RequestParametersErrorException(Throwable throwable) {
		super(throwable);
	}
}
