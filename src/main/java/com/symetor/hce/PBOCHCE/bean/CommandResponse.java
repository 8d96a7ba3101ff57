package com.symetor.hce.PBOCHCE.bean;

/**
 * TSM后台响应: 状态码与状态信息
 */
public class CommandResponse {
	/**
	 * Both fields are plain strings set by the caller, and no status code value is checked here.
	 */
	private String statusCode;
	private String statusInfo;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}
}
