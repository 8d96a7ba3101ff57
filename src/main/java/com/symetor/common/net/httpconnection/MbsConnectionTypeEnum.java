/*
 * Each connection type carries a lowercase string key, and toString returns that key in place of
 * the constant name.
 */
package com.symetor.common.net.httpconnection;

/**
 * MBS 平台提供 Connection 所有类型
 */
public enum MbsConnectionTypeEnum {

	CONNECTION_CCBBANK("ccb_bank"),					// 金融接口
	CONNECTION_CCBNETBANK("ccb_netbank"),			// 网银接口
	CONNECTION_CCBSNS("ccb_sns"),					// 文件上传接口
	CONNECTION_CCBWEBSITE("ccb_website"),			// 网站接口
	CONNECTION_CCBSNS_NORMAL_FILE_UPLOAD("ccb_sns_normal_file_upload"),		// 普通文件上传接口
	CONNECTION_COMMON("ccb_common");		// 通用接口

	private String connectionType;
	
	private MbsConnectionTypeEnum(String connectionType){
		this.connectionType = connectionType;
	}

	/**
	 * Returns the key, so CONNECTION_CCBSNS prints as "ccb_sns" and not as the name that
	 * Enum.toString would give by default.
	 */
	public String toString() {
		return connectionType;
	}

}
