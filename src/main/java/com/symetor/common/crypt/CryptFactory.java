package com.symetor.common.crypt;

/**
 * 提供当前使用的加解密工具，默认用{@link DESSecretTool}；可经setCryptTool替换。
 */
public class CryptFactory {

    private static CryptTool cryptTool;

    public static synchronized CryptTool getCryptTool() {
        if (cryptTool == null) {
            cryptTool = new CryptTool() {
                @Override
                public String encrypt(String plainText) {
                    return DESSecretTool.encrypt(plainText);
                }

                @Override
                public String decrypt(String cipherText) {
                    return DESSecretTool.decrypt(cipherText);
                }
            };
        }
        return cryptTool;
    }

    public static synchronized void setCryptTool(CryptTool tool) {
        cryptTool = tool;
    }
}
