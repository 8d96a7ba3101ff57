package com.symetor.pboc;

/**
 * Implemented by the caller to receive PBOC results as a code plus string data.
 */
public interface PBOC_Listener {
	/**
	 * PBOC回调
	 * @param code 回调码
	 * @param obj 用于回传数据
	 */
	public void callback(String code, String obj);
}
