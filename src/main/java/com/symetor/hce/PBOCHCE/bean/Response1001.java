package com.symetor.hce.PBOCHCE.bean;

/**
 * 1001 开卡申请响应: 卡号所属机构代码、手机号
 */
public class Response1001 extends CommandResponse {
	/**
	 * Holds only this response's own fields. The status code and info come from CommandResponse.
	 */
	private String panInsCode;
	private String phoneNum;

	public String getPanInsCode() {
		return panInsCode;
	}

	public void setPanInsCode(String panInsCode) {
		this.panInsCode = panInsCode;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
}
