package com.symetor.mobile.platform.exception;

/**
 * 网络异常: 请求未能完成或响应无法读取; code为错误码(如 "01")
 */
public class NetworkException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private String code;

	public NetworkException() {
		super();
	}

	/**
	 * code also serves as the message; the no-argument form leaves code null.
	 */
	public NetworkException(String code) {
		super(code);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
