/*
 * RSA helpers that read an X.509 certificate from the app's assets on every call and use its
 * public key. decryptByPublicKey and encryptByPublicKey each run a single PKCS#1 block through the
 * "BC" provider. decryptByPublicKey1 uses the default provider and splits longer input into
 * modulus-sized blocks. The asset stream is closed in a finally block even when parsing the
 * certificate fails.
 */
package com.unionpay.mobile.android.hce.service;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;

public class RSAUtil {

    public static byte[] decryptByPublicKey(
            Context context,byte[] encryptedData) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca;
        InputStream caInput = context.getAssets().open("acp_test_verify_sign_new.cer");
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }
        // 得到公钥
        PublicKey publicKey= ca.getPublicKey();
        // 得到密码对象
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
        // Cipher.getInstance throws if no provider named "BC" is registered, and the exception
        // reaches the caller.
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        //执行解密操作
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return decryptedData;
    }
    /**
     * Unlike decryptByPublicKey, it accepts input longer than one RSA block and joins the
     * decrypted blocks in order.
     */
    public static byte[] decryptByPublicKey1(Context context,byte[] encryptedData) throws Exception {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca;
        InputStream caInput = context.getAssets().open("acp_test_verify_sign_new.cer");
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }
        // 得到公钥
        PublicKey publicKey= ca.getPublicKey();
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // 对数据解密
        Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm() + "/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        // Modulus bits rounded up to whole bytes: 2048 bits give 256 and 1024 bits give 128.
        int blockSize = (((RSAPublicKey) publicKey).getModulus().bitLength() + 7) / 8;

        int inputLen = encryptedData.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段处理
        while (inputLen - offSet > 0) {
            // With 300 bytes of input and a 128-byte block, the chunks are 128, 128 and 44 bytes;
            // a final short chunk that is not a real ciphertext block makes doFinal throw.
            if (inputLen - offSet > blockSize) {
                cache = cipher.doFinal(encryptedData, offSet, blockSize);
            } else {
                cache = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
            }
            // Padding is removed from each block, so every block adds fewer bytes than it
            // consumed.
            out.write(cache, 0, cache.length);
            i++;
            // The offset comes from the block counter, so every step moves ahead exactly one
            // blockSize.
            offSet = i * blockSize;
        }
        byte[] decryptedData = out.toByteArray();
        out.close();
        return decryptedData;
    }
    /**
     * All of the data goes through one doFinal, so it must fit one PKCS#1 v1.5 block: modulus
     * bytes minus 11, for example 245 bytes with a 2048-bit key.
     */
    public static byte[] encryptByPublicKey(Context context,byte[] data) throws Exception {

        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca;
        InputStream caInput = context.getAssets().open("acp_test_verify_sign_new.cer");
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }
        // 得到公钥
        PublicKey kp= ca.getPublicKey();
        // 得到密码对象
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, kp);
        //执行加密操作
        byte[] encryptedData = cipher.doFinal(data);
        return encryptedData;
    }
}
