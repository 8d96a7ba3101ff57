package com.symetor.hce.PBOCHCE.sign;

import com.symetor.hce.PBOCHCE.util.HandleData;

/**
 * 签名模块工具
 */
public class Utils {

	/**
	 * 十六进制字符串转字节数组
	 */
	public static byte[] getByteArray(String hex) {
		return HandleData.HexString2Bytes(hex);
	}
}
