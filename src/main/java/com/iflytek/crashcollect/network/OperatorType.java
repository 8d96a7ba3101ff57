package com.iflytek.crashcollect.network;

/**
 * @ClassName: OperatorType
 * @Description: 运营商类型
 */
public enum OperatorType {
	/**
	 * Null means no SIM data was available; Unknown means an MNC was present but not recognised.
	 */
	Null, China_Mobile, China_Unicom, China_Telecom, Unknown
}
