package com.symetor.hce.PBOCHCE.bean;

/**
 * 1003 加载应用响应: 个人化数据与初始化密钥(均为3DES密文)
 */
public class Response1003 extends CommandResponse {
	/**
	 * Both values stay ciphertext in this class, and nothing here decrypts them.
	 */
	private String pCardInfo;
	private String hceKey;

	public String getpCardInfo() {
		return pCardInfo;
	}

	public void setpCardInfo(String pCardInfo) {
		this.pCardInfo = pCardInfo;
	}

	public String getHceKey() {
		return hceKey;
	}

	public void setHceKey(String hceKey) {
		this.hceKey = hceKey;
	}
}
