package com.symetor.fintech.app.commons.ga.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 描述：AES/CBC/PKCS5Padding 带向量的加解密，密文为 Base64。
 * 密钥与向量由服务端下发（如登录返回的 AESKEY/AESIV），通过 setKey 设置后方可使用。
 */
public class AESIvUtil {

    private static final String TAG = "AESIvUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static volatile AESIvUtil instance;

    private String key;
    private String iv;

    private AESIvUtil() {
    }

    /**
     * Double-checked locking. Because the field is volatile, other threads see the instance only
     * after it is fully constructed.
     */
    public static AESIvUtil getInstance() {
        if (instance == null) {
            synchronized (AESIvUtil.class) {
                if (instance == null) {
                    instance = new AESIvUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 设置密钥与向量（各 16/24/32 字节与 16 字节的文本）
     */
    public synchronized void setKey(String key, String iv) {
        // The lengths are not checked here. A key or IV of the wrong size only shows up later as
        // null from decrypt.
        this.key = key;
        this.iv = iv;
    }

    /**
     * 解密；未设置密钥、密文为空或解密失败时返回 null
     */
    public synchronized String decrypt(String encrypted) {
        // Synchronized with setKey, so a decrypt always uses a key and IV from the same call.
        if (TextUtils.isEmpty(encrypted) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            Log.e(TAG, "解密失败：密文或密钥为空");
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key and IV are the UTF-8 bytes of the strings, so lengths count in bytes: 16
            // ASCII characters give AES-128. The IV must be exactly 16 bytes.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(UTF_8)));
            // Base64.DEFAULT accepts line breaks in the text. Bad Base64, wrong padding and a
            // wrong key all end in the catch and return null.
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "解密失败：" + e.getMessage());
            return null;
        }
    }
}
