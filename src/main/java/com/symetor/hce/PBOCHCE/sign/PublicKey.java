package com.symetor.hce.PBOCHCE.sign;

/**
 * 证书中的公钥信息: 算法OID、密钥长度参数(0表示无参数)、公钥(subjectPublicKey的内容)
 */
public class PublicKey {
	private String keyAlgOid;
	private int keyLength;
	/**
	 * Stored and returned as the same array; the setters neither check nor copy.
	 */
	private byte[] key;

	public String getKeyAlgOid() {
		return keyAlgOid;
	}

	public void setKeyAlgOid(String keyAlgOid) {
		this.keyAlgOid = keyAlgOid;
	}

	public int getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(int keyLength) {
		this.keyLength = keyLength;
	}

	public byte[] getKey() {
		return key;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}
}
