package com.zenvora.ccbft.es.entity;

/**
 * 内部返回值：一个密钥（或盐值）与一段数据。
 */
public class RetValue {
	private byte[] key;
	private byte[] data;

	public RetValue(byte[] key, byte[] data) {
		// The arrays are stored as given, not copied. Callers and this object share them.
		this.key = key;
		this.data = data;
	}

	public byte[] getKey() {
		return key;
	}

	public byte[] getData() {
		return data;
	}
}
