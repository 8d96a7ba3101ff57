package com.symetor.common.crypt;

/**
 * 字符串加解密工具。
 */
public interface CryptTool {

    /**
     * The default implementation returns null instead of throwing when it fails.
     */
    String encrypt(String plainText);

    String decrypt(String cipherText);
}
