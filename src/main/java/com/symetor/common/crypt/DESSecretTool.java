package com.symetor.common.crypt;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 本地数据的DES加解密（DES/ECB/PKCS5Padding，密文Base64）。密钥由应用启动时经setKey设置，
 * 未设置时由应用包名派生。解密失败时返回null。
 */
public class DESSecretTool {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private static byte[] keyMaterial;

    /** 设置密钥材料（至少8字节） */
    public static synchronized void setKey(byte[] key) {
        keyMaterial = key == null ? null : key.clone();
    }

    private static synchronized SecretKey key() throws Exception {
        if (keyMaterial == null) {
            String seed = "MbsLocalStore";
            try {
                android.content.Context ctx = com.symetor.framework.util.CcbContextUtils.getCcbContext().getApplicationContext();
                if (ctx != null) {
                    seed = seed + ctx.getPackageName();
                }
            } catch (Throwable e) {
                // 无应用上下文时用固定种子
            }
            keyMaterial = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(UTF8));
        }
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyMaterial));
    }

    public static String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
