package com.symetor.common.crypt;

import com.symetor.mobile.platform.utils.DESSecretTool;

/**
 * 提供当前使用的加解密工具，默认用DESSecretTool（密钥由应用设置）；可经setCryptTool替换。
 * 加解密失败时返回null。
 */
public class CryptFactory {

    private static CryptTool cryptTool;

    /**
     * Built lazily unless setCryptTool ran first. Synchronized so only one default is created.
     */
    public static synchronized CryptTool getCryptTool() {
        if (cryptTool == null) {
            cryptTool = new CryptTool() {
                @Override
                public String encrypt(String plainText) {
                    try {
                        return DESSecretTool.encrypt(plainText);
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public String decrypt(String cipherText) {
                    try {
                        return DESSecretTool.decrypt(cipherText);
                    } catch (Exception e) {
                        return null;
                    }
                }
            };
        }
        return cryptTool;
    }

    /**
     * Passing null brings back the DESSecretTool default on the next getCryptTool call.
     */
    public static synchronized void setCryptTool(CryptTool tool) {
        cryptTool = tool;
    }
}
