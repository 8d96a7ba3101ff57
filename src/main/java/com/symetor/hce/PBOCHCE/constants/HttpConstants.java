package com.symetor.hce.PBOCHCE.constants;

/**
 * 后台地址. The addresses are settings: a run points them at its own server.
 */
public class HttpConstants {
	public static String UPDATE_KEY = "https://bank.example/NHCE/hceServlet";
	public static String UPDATE_KEY_NEW = "https://bank.example/NHCE/CommonProxy";
	public static String UPDATE_KEY_TEST = "http://203.0.113.10:5100/NHCE/hceServlet";
	/**
	 * This is a mutable static defaulting to true. Only after setISPRODUCTION(false) does
	 * getUpdateKeyAdr return the test address.
	 */
	private static boolean ISPRODUCTION = true;
	public static boolean isISPRODUCTION() {
		return ISPRODUCTION;
	}

	public static void setISPRODUCTION(boolean iSPRODUCTION) {
		ISPRODUCTION = iSPRODUCTION;
	}
	/**
	 * 更新密钥或者写卡都用这个，通过ISPRODUCTION标识判断
	 *
	 * @return
	 */
	public static String getUpdateKeyAdr() {
		if (ISPRODUCTION) {
			return UPDATE_KEY;
		} else {
			return UPDATE_KEY_TEST;
		}
	}
}
