package com.zenvora.ccbft.es.sm2;

/**
 * SM2密钥对：公钥x、y坐标（各32字节）与私钥（32字节）。
 */
public class SM2KeyPair {
	private byte[] publicKeyX;
	private byte[] publicKeyY;
	private byte[] privateKey;

	/**
	 * The arrays are kept as passed, not copied, so a caller's later change shows through every
	 * getter.
	 */
	public SM2KeyPair(byte[] publicKeyX, byte[] publicKeyY, byte[] privateKey) {
		this.publicKeyX = publicKeyX;
		this.publicKeyY = publicKeyY;
		this.privateKey = privateKey;
	}

	public byte[] getPublicKeyX() {
		return publicKeyX;
	}

	public byte[] getPublicKeyY() {
		return publicKeyY;
	}

	public byte[] getPrivateKey() {
		return privateKey;
	}
}
