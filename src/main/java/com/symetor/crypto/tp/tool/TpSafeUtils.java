/*
 * Provides static SM-family cryptography on BouncyCastle, with Base64 or hex text at the edges.
 * The symmetric calls hash the key string, key id and version with SM3 into 32 bytes, split them
 * into an SM4 key and a CBC IV, and run PKCS7-padded SM4, so encryption and decryption match only
 * when both sides pass the same three inputs. The SM2 calls share one static curve domain for
 * encryption, decryption and signing, while SM3 hashing and HMAC-SM3 return lowercase hex. No
 * method keeps state between calls, and failures inside the SM4, SM2 and signing helpers surface
 * as IllegalArgumentException.
 */
package com.symetor.crypto.tp.tool;

import android.util.Base64;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 可信平台密码运算。原先由本地库完成，这里交给BouncyCastle：对称加解密用SM4/CBC（密钥与IV由密钥串、
 * 密钥标识和版本经SM3派生，密文Base64），摘要SM3，消息认证HMAC-SM3，非对称用SM2（sm2p256v1；
 * 公钥为Base64的非压缩点，私钥为Base64的私钥数）。
 */
public class TpSafeUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    /**
     * Built once at class load from the sm2p256v1 parameters; every SM2 key read here, public
     * point or private scalar, is bound to this curve.
     */
    private static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(SM2_CURVE.getCurve(),
            SM2_CURVE.getG(), SM2_CURVE.getN(), SM2_CURVE.getH());

    /**
     * One-shot SM3 over the whole array, returning 32 bytes; derive, hm and hs all build on it.
     */
    protected static byte[] sm3(byte[] data) {
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    /** 由密钥串、标识、版本派生的32字节：前16字节为SM4密钥，后16字节为IV */
    private static byte[] derive(String keyId, String version, String key) {
        // Null parts become empty, so a null version and an empty one derive the same bytes; e.g.
        // key "k", keyId "a", version null gives "k|a|", whose 32-byte SM3 digest then feeds sm4.
        String material = (key == null ? "" : key) + "|" + (keyId == null ? "" : keyId) + "|" + (version == null ? "" : version);
        return sm3(material.getBytes(UTF8));
    }

    /**
     * Bytes 0–15 of keyAndIv become the SM4 key and bytes 16–31 the CBC IV, so keyAndIv must hold
     * at least 32 bytes.
     */
    private static byte[] sm4(boolean encrypt, byte[] keyAndIv, byte[] data) {
        try {
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
            cipher.init(encrypt, new ParametersWithIV(new KeyParameter(Arrays.copyOfRange(keyAndIv, 0, 16)),
                    Arrays.copyOfRange(keyAndIv, 16, 32)));
            // getOutputSize is only an upper bound: 16 plaintext bytes encrypt to 32 because PKCS7
            // adds a full block, while decryption strips the padding, so the final copy trims to
            // the bytes actually written.
            byte[] out = new byte[cipher.getOutputSize(data.length)];
            int len = cipher.processBytes(data, 0, data.length, out, 0);
            len += cipher.doFinal(out, len);
            return Arrays.copyOf(out, len);
        } catch (Exception e) {
            // A wrong key, bad padding or a ciphertext length that is not a multiple of 16 all end
            // here, rethrown with the cause kept.
            throw new IllegalArgumentException("SM4 " + (encrypt ? "encrypt" : "decrypt") + " failed", e);
        }
    }

    /**
     * Uses the same derivation as te2 with a null version, so te2 output made with a null or empty
     * version also decrypts through td.
     */
    protected static String te(String keyId, byte[] plainText, String key) {
        return Base64.encodeToString(sm4(true, derive(keyId, null, key), plainText), Base64.NO_WRAP);
    }

    protected static String td(String keyId, byte[] cipherText, String key) {
        // The Base64 text arrives as bytes; the recovered plaintext is read as UTF-8, and
        // malformed sequences are replaced rather than rejected.
        return new String(sm4(false, derive(keyId, null, key), Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
    }

    protected static String te2(String keyId, String version, byte[] plainText, String key) {
        return Base64.encodeToString(sm4(true, derive(keyId, version, key), plainText), Base64.NO_WRAP);
    }

    /**
     * Only the same keyId, version and key recover the plaintext; otherwise the padding check
     * usually fails with IllegalArgumentException.
     */
    protected static String ad2(String keyId, String version, byte[] cipherText, String key) {
        return new String(sm4(false, derive(keyId, version, key), Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
    }

    /**
     * For encryption keyBytes must be an encoded curve point, and a fresh SecureRandom makes equal
     * inputs encrypt differently each call; for decryption keyBytes is read as an unsigned
     * big-endian private scalar.
     */
    private static byte[] sm2(boolean encrypt, byte[] data, byte[] keyBytes) {
        try {
            SM2Engine engine = new SM2Engine();
            CipherParameters params;
            if (encrypt) {
                params = new ParametersWithRandom(new ECPublicKeyParameters(SM2_CURVE.getCurve().decodePoint(keyBytes), SM2_DOMAIN),
                        new SecureRandom());
            } else {
                params = new ECPrivateKeyParameters(new BigInteger(1, keyBytes), SM2_DOMAIN);
            }
            engine.init(encrypt, params);
            return engine.processBlock(data, 0, data.length);
        } catch (Exception e) {
            throw new IllegalArgumentException("SM2 " + (encrypt ? "encrypt" : "decrypt") + " failed", e);
        }
    }

    /** SM2公钥加密，sm2Key为Base64的公钥点，结果Base64 */
    protected static String ae(String keyId, byte[] plainText, String sm2Key) {
        return Base64.encodeToString(sm2(true, plainText, Base64.decode(sm2Key, Base64.NO_WRAP)), Base64.NO_WRAP);
    }

    /** SM2私钥解密，sm2Key为Base64的私钥数 */
    protected static String ad(String keyId, byte[] cipherText, String sm2Key) {
        return new String(sm2(false, Base64.decode(cipherText, Base64.NO_WRAP), Base64.decode(sm2Key, Base64.NO_WRAP)), UTF8);
    }

    /**
     * Same as ae but with the key and result kept as raw bytes, without Base64.
     */
    protected static byte[] te3(String keyId, String versionCode, byte[] plainText, byte[] sm2Key) {
        return sm2(true, plainText, sm2Key);
    }

    /**
     * Same as ad but without Base64 or UTF-8 conversion, so binary plaintext survives intact.
     */
    protected static byte[] ad3(String keyId, String versionCode, byte[] cipherText, byte[] sm2Key) {
        return sm2(false, cipherText, sm2Key);
    }

    /**
     * 授权校验：data须为发证方对salt（应用标识）签发的授权。发证方的校验密钥不在本构建中，校验一律不通过（0）。
     */
    protected static int sc(String salt, String data) {
        return 0;
    }

    /** HMAC-SM3，密钥由keyId派生，结果十六进制 */
    protected static String hm(String keyId, String data) {
        HMac mac = new HMac(new SM3Digest());
        // The HMAC key is the 32-byte SM3 of keyId, with null treated as empty; the 32-byte tag
        // becomes 64 hex characters.
        mac.init(new KeyParameter(sm3((keyId == null ? "" : keyId).getBytes(UTF8))));
        byte[] in = (data == null ? "" : data).getBytes(UTF8);
        mac.update(in, 0, in.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    /** SM3摘要，十六进制 */
    protected static String hs(String data) {
        // Null data is hashed as an empty string, and the result is 64 lowercase hex characters.
        return Hex.toHexString(sm3((data == null ? "" : data).getBytes(UTF8)));
    }

    /** SM2签名：私钥为Base64的私钥数，待签数据为Base64，结果为DER编码的签名 */
    protected static byte[] sm2Sign(String keyId, String privateKeyBase64, String signDataBase64) {
        try {
            // No ParametersWithID is given, so the signer uses its built-in default user ID, and a
            // verifier must use that same ID; the SecureRandom nonce makes each signature differ.
            SM2Signer signer = new SM2Signer();
            signer.init(true, new ParametersWithRandom(new ECPrivateKeyParameters(
                    new BigInteger(1, Base64.decode(privateKeyBase64, Base64.NO_WRAP)), SM2_DOMAIN), new SecureRandom()));
            byte[] data = Base64.decode(signDataBase64, Base64.NO_WRAP);
            signer.update(data, 0, data.length);
            return signer.generateSignature();
        } catch (Exception e) {
            throw new IllegalArgumentException("SM2 sign failed", e);
        }
    }
}
