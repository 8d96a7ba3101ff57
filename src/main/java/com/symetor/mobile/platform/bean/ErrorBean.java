/*
 * Serializable carrier for an error code and message, convertible to a map.
 */
package com.symetor.mobile.platform.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 业务层回调数据bean
 * 
 */
public class ErrorBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String mErrorCode;
	public String mErrorMessage;

	public ErrorBean(String errorCode, String errorMsg) {
		this.mErrorCode = errorCode;
		this.mErrorMessage = errorMsg;
	}

	/**
	 * 将错误码和错误信息转换为Map
	 */
	public HashMap<String, String> toMap() {
		// Keys are "ErrorCode" and "ErrorMessage"; null fields are stored as null values.
		HashMap<String, String> map = new HashMap<String, String>(2);
		map.put("ErrorCode", this.mErrorCode);
		map.put("ErrorMessage", this.mErrorMessage);
		return map;
	}

}
