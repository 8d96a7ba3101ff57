package com.symetor.mobile.platform.bean;

/**
 * 服务端环境
 * 
 */
public enum HostMode {
	/**
	 * SIT
	 */
	SIT,
	/**
	 * UAT
	 */
	UAT,
	/**
	 * 验证环境
	 */
	VERIFY,

	/**
	 * 生产环境
	 */
	PRODUCT;

}
