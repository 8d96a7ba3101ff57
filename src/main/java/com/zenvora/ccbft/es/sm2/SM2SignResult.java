package com.zenvora.ccbft.es.sm2;

import com.zenvora.ccbft.es.utils.ArrayUtil;

/**
 * SM2签名结果：R、S各32字节。
 */
public class SM2SignResult {
	private byte[] r;
	private byte[] s;

	public SM2SignResult(byte[] r, byte[] s) {
		this.r = r;
		this.s = s;
	}

	public byte[] getR() {
		return r;
	}

	public byte[] getS() {
		return s;
	}

	/** R|S，共64字节 */
	public byte[] mergeRS() {
		// R comes first; the result is 64 bytes only when both parts are 32.
		return ArrayUtil.mergeByteArray(r, s);
	}
}
