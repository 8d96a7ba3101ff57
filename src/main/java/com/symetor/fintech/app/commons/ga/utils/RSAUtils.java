package com.symetor.fintech.app.commons.ga.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 描述：RSA 工具。公钥加密（RSA/ECB/PKCS1Padding，按块加密），私钥签名（SHA1withRSA），密钥为 Base64 文本。
 */
public class RSAUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * 用公钥加密文本（UTF-8）
     */
    public static byte[] encryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance(KEY_ALGORITHM)
                .generatePublic(new X509EncodedKeySpec(decryptBASE64(publicKey)));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] input = data.getBytes("UTF-8");
        // Key length in bytes, rounded up: a 2048-bit modulus gives (2048 + 7) / 8 = 256.
        int keyBytes = (((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
        // PKCS#1 v1.5 padding uses 11 bytes of each block, so a 256-byte key takes at most 245
        // input bytes per block.
        int maxBlock = keyBytes - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block is encrypted on its own and the outputs are joined. Every output block is
        // keyBytes long: 300 input bytes with a 2048-bit key give 2 blocks, 512 bytes. Empty input
        // gives an empty array.
        for (int offset = 0; offset < input.length; offset += maxBlock) {
            out.write(cipher.doFinal(input, offset, Math.min(maxBlock, input.length - offset)));
        }
        return out.toByteArray();
    }

    /**
     * 用私钥对文本（UTF-8）签名，返回 Base64
     */
    public static String sign(String data, String privateKey) throws Exception {
        PrivateKey key = KeyFactory.getInstance(KEY_ALGORITHM)
                .generatePrivate(new PKCS8EncodedKeySpec(decryptBASE64(privateKey)));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(key);
        signature.update(data.getBytes("UTF-8"));
        return encryptBASE64(signature.sign());
    }

    public static String encryptBASE64(byte[] data) {
        // NO_WRAP keeps the result on one line with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decryptBASE64(String data) {
        // DEFAULT decoding ignores line breaks, so keys stored with wrapped lines still decode.
        return Base64.decode(data, Base64.DEFAULT);
    }
}
