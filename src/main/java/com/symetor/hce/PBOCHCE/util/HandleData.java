package com.symetor.hce.PBOCHCE.util;

import java.security.SecureRandom;

/**
 * 字节、十六进制字符串与short之间的转换
 */
public class HandleData {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * 字节数组转十六进制字符串(大写); null 返回 null
	 */
	public static String bytesToHexString1(byte[] src) {
		if (src == null) {
			return null;
		}
		char[] out = new char[src.length * 2];
		for (int i = 0; i < src.length; i++) {
			// Masking with 0x0F keeps the sign bit of a negative byte out of the index.
			out[i * 2] = HEX[(src[i] >> 4) & 0x0F];
			out[i * 2 + 1] = HEX[src[i] & 0x0F];
		}
		return new String(out);
	}

	/**
	 * 十六进制字符串转字节数组; 奇数长度时末尾一位被忽略
	 */
	public static byte[] HexString2Bytes(String src) {
		if (src == null) {
			return null;
		}
		String s = src.replace(" ", "");
		byte[] ret = new byte[s.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			// Any pair that is not hex throws NumberFormatException.
			ret[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		}
		return ret;
	}

	/**
	 * 十六进制字符串转字节数组
	 */
	public static byte[] getByteArray(String src) {
		return HexString2Bytes(src);
	}

	/**
	 * 一个字节转两位十六进制字符串
	 */
	public static String byteToHex(byte b) {
		return new String(new char[] { HEX[(b >> 4) & 0x0F], HEX[b & 0x0F] });
	}

	/**
	 * short转两个字节(高位在前)
	 */
	public static byte[] shortToByteArray(short value) {
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	/**
	 * 一个或两个字节(高位在前)转short
	 */
	public static short byteToShort(byte[] b) {
		// One byte is read unsigned; two bytes form a signed short, so FF FF gives -1. Bytes past
		// the second are ignored, and an empty array throws.
		if (b.length == 1) {
			return (short) (b[0] & 0xFF);
		}
		return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
	}

	/**
	 * 产生指定长度的随机字节
	 */
	public static byte[] getHexRandomByte(int len) {
		byte[] ret = new byte[len];
		RANDOM.nextBytes(ret);
		return ret;
	}
}
