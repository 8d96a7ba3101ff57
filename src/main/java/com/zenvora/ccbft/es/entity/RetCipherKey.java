/*
 * Holds the two outputs of a work-key negotiation: keyCipher, which the data encrypt and decrypt
 * calls take back, and keySM2Cipher, the form produced with the SM2 public key.
 */
package com.zenvora.ccbft.es.entity;

/**
 * 工作密钥密文
 *
 */
public class RetCipherKey {
	private byte[] keyCipher; // 工作密钥密文
	private byte[] keySM2Cipher; // 工作密钥的SM2密文

	public RetCipherKey() {

	}

	public RetCipherKey(byte[] keyCipher, byte[] keySM2Cipher) {
		this.keyCipher = keyCipher;
		this.keySM2Cipher = keySM2Cipher;
	}

	public byte[] getKeyCipher() {
		return keyCipher;
	}

	public void setKeyCipher(byte[] keyCipher) {
		this.keyCipher = keyCipher;
	}

	public byte[] getKeySM2Cipher() {
		return keySM2Cipher;
	}

	public void setKeySM2Cipher(byte[] keySM2Cipher) {
		this.keySM2Cipher = keySM2Cipher;
	}
}
