package com.symetor.bean;

/**
 * 手环账号登录结果
 */
public class HuaMiLoginBean {
	/**
	 * Plain holder with no checks: every field stays null until its setter runs, and code is kept
	 * as text, not a number.
	 */
	private String code;
	private String message;
	private String userId;
	private String appToken;
	private String userName;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAppToken() {
		return appToken;
	}

	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
