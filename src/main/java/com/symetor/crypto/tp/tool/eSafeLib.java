package com.symetor.crypto.tp.tool;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 安全库：应用以密钥串（esafeKey）创建，提供通讯加解密（tran）、签约数据加解密（syy）、本地数据加解密（local）、
 * HMAC、3DES会话加密、设备标识、RSA签名和手环数据加解密。密码运算在{@link TpSafeUtils}中。
 * verify()检查密钥串的授权，发证方密钥不在本构建中，结果为未通过。
 */
public class eSafeLib extends TpSafeUtils implements TpToolMarker {

    /** 安全库出错 */
    public static class EScurityException extends Exception {
        public EScurityException(String message) {
            super(message);
        }

        public EScurityException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final String VERSION = "TP2.0";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String KEY_TRAN = "TRANS";
    private static final String KEY_SYY = "SYY";
    private static final String KEY_LOCAL = "LOCAL";
    private static final String KEY_NET = "NETCRYPTO";

    /** 最近创建的实例的密钥串，供静态方法使用 */
    private static volatile String defaultKey = "";

    /** 系统编码、渠道编码（由应用按接入参数设置） */
    public static String SYS_CODE = "";
    public static String MP_CODE = "";

    private final Context context;
    private final String esafeKey;
    private final Map<Integer, byte[]> desMaterials = new HashMap<Integer, byte[]>();
    private int lastDesKey;
    private int lastDesIv;
    private KeyPair signKeyPair;
    private java.math.BigInteger sm2Private;

    public eSafeLib(Context context) {
        this(context, null);
    }

    public eSafeLib(Context context, String esafeKey) {
        // Keeps the application context when there is one, so the instance does not hold on to an
        // Activity.
        this.context = context == null ? null : (context.getApplicationContext() == null ? context : context.getApplicationContext());
        // A null key is stored as "", so instance methods never pass null on.
        this.esafeKey = esafeKey == null ? "" : esafeKey;
        // Every constructor given a key overwrites the shared default, so static callers use the
        // key of the latest such instance.
        if (esafeKey != null) {
            defaultKey = esafeKey;
        }
    }

    private String packageName() {
        return context == null ? "" : context.getPackageName();
    }

    /** 密钥串授权校验 */
    public boolean verify() {
        return sc(packageName(), esafeKey) == 1;
    }

    public static String getVersion() {
        return VERSION;
    }

    public String getAPP_NAME() {
        return packageName();
    }

    public String getSYS_CODE() {
        return SYS_CODE;
    }

    public String getMP_CODE() {
        return MP_CODE;
    }

    // ------------------------------------------------------------ 对称加解密

    public String tranEncrypt(String plain) {
        return plain == null ? null : te2(KEY_TRAN, VERSION, plain.getBytes(UTF8), esafeKey);
    }

    public String tranDecrypt(String cipher) {
        return cipher == null ? null : ad2(KEY_TRAN, VERSION, cipher.getBytes(UTF8), esafeKey);
    }

    public String syyEncrypt(String plain) {
        return plain == null ? null : te2(KEY_SYY, VERSION, plain.getBytes(UTF8), esafeKey);
    }

    public String syyDecrypt(String cipher) {
        return cipher == null ? null : ad2(KEY_SYY, VERSION, cipher.getBytes(UTF8), esafeKey);
    }

    /** 本地数据加密，密钥绑定本应用 */
    public String localEncrypt(String plain) {
        return plain == null ? null : te(KEY_LOCAL, plain.getBytes(UTF8), esafeKey + packageName());
    }

    public String localDecrypt(String cipher) {
        return cipher == null ? null : td(KEY_LOCAL, cipher.getBytes(UTF8), esafeKey + packageName());
    }

    /** 用最近创建的实例的密钥串做通讯加密 */
    public static String getEncryptString(byte[] plain) {
        // Static method: the key is the shared default set by the latest constructor that received
        // a key, not any particular instance's key.
        return plain == null ? null : te2(KEY_NET, VERSION, plain, defaultKey);
    }

    /** 解密getEncryptString一类的通讯密文（version为空时用当前版本），结果为Base64解码后的字节 */
    public byte[] AESByteDecrypt(String keyId, String version, String cipher) throws EScurityException {
        try {
            // An empty version falls back to VERSION, and an instance without a key uses the
            // shared default. Any failure, including a null cipher, is rethrown as
            // EScurityException.
            String v = version == null || version.length() == 0 ? VERSION : version;
            String key = esafeKey.length() == 0 ? defaultKey : esafeKey;
            return Base64.decode(ad2(keyId, v, cipher.getBytes(UTF8), key), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new EScurityException("decrypt failed", e);
        }
    }

    // ------------------------------------------------------------ 摘要与签名

    public String calc_HMAC(String message) {
        return hm(esafeKey, message);
    }

    public String sign(String message) {
        return hm(esafeKey + packageName(), message);
    }

    /** RSA(SHA1withRSA, PKCS#1 v1.5)签名，签名密钥在本实例中生成 */
    public synchronized byte[] PKCS1_1GetSign(String plain) {
        try {
            // The key pair is created on the first call and reused by this instance. Another
            // instance makes its own pair. Any failure, including null input, returns null.
            if (signKeyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                signKeyPair = generator.generateKeyPair();
            }
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(signKeyPair.getPrivate());
            signature.update(plain.getBytes(UTF8));
            return signature.sign();
        } catch (Exception e) {
            return null;
        }
    }

    /** SM2签名（Base64）；签名密钥对在本实例中生成 */
    public synchronized String sm2SignData(String data) {
        try {
            if (sm2Private == null) {
                org.bouncycastle.crypto.generators.ECKeyPairGenerator generator = new org.bouncycastle.crypto.generators.ECKeyPairGenerator();
                org.bouncycastle.asn1.x9.X9ECParameters curve = org.bouncycastle.asn1.gm.GMNamedCurves.getByName("sm2p256v1");
                generator.init(new org.bouncycastle.crypto.params.ECKeyGenerationParameters(
                        new org.bouncycastle.crypto.params.ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH()),
                        new SecureRandom()));
                sm2Private = ((org.bouncycastle.crypto.params.ECPrivateKeyParameters) generator.generateKeyPair().getPrivate()).getD();
            }
            // The private scalar is written as exactly 32 unsigned bytes, left-padded with zeros,
            // to match the 256-bit sm2p256v1 order.
            byte[] signature = sm2Sign(esafeKey, Base64.encodeToString(org.bouncycastle.util.BigIntegers.asUnsignedByteArray(32, sm2Private), Base64.NO_WRAP),
                    Base64.encodeToString(data.getBytes(UTF8), Base64.NO_WRAP));
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------ 3DES会话

    /** 用新生成的3DES会话密钥加密；密钥与IV的句柄由get3DesKey/get3Desivs取得 */
    public synchronized String get3DesEncryptString(String plain) {
        try {
            SecureRandom random = new SecureRandom();
            // 24 bytes is a three-key DESede key. 8 bytes matches the DES block size for the IV.
            byte[] key = new byte[24];
            byte[] iv = new byte[8];
            random.nextBytes(key);
            random.nextBytes(iv);
            // Handles are numbered from the map size: the first call stores key 1 and IV 2, the
            // second key 3 and IV 4. Each call adds two entries for the life of the instance.
            lastDesKey = desMaterials.size() + 1;
            desMaterials.put(lastDesKey, key);
            lastDesIv = desMaterials.size() + 1;
            desMaterials.put(lastDesIv, iv);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the handle from the latest get3DesEncryptString call, so read it before encrypting
     * again.
     */
    public synchronized int get3DesKey() {
        return lastDesKey;
    }

    public synchronized int get3Desivs() {
        return lastDesIv;
    }

    public synchronized String get3DesDecrypt(String cipherText, int keyHandle, int ivHandle) {
        byte[] key = desMaterials.get(keyHandle);
        byte[] iv = desMaterials.get(ivHandle);
        // Handles not issued by this instance, and null text, give null. Decoding or padding
        // errors also give null.
        if (key == null || iv == null || cipherText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------ 设备标识

    private String deviceSeed() {
        String androidId = null;
        if (context != null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                androidId = null;
            }
        }
        // ANDROID_ID (or "" if unavailable) plus the package name, so one device yields a
        // different tag for each app.
        return (androidId == null ? "" : androidId) + "|" + packageName();
    }

    /** 设备标识（SM3十六进制） */
    public String getDeviceTag() {
        return hs(deviceSeed());
    }

    /** 设备唯一标识（Base64） */
    public String generateUniqueTag() throws EScurityException {
        try {
            return Base64.encodeToString(sm3(deviceSeed().getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new EScurityException("generate tag failed", e);
        }
    }

    // ------------------------------------------------------------ 手环数据

    private static byte[] hexKey(String hex) {
        // The key is always 16 bytes (AES-128). Longer hex is cut off and shorter hex is
        // zero-filled, e.g. "0011" gives 00 11 followed by 14 zero bytes.
        byte[] key = new byte[16];
        byte[] raw = org.bouncycastle.util.encoders.Hex.decode(hex);
        System.arraycopy(raw, 0, key, 0, Math.min(raw.length, 16));
        return key;
    }

    /** 手环数据加密：AES/ECB，本地密钥为十六进制；校验值附在明文后。结果十六进制 */
    public String WristDataTran(String src, String localKey, String checksum) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexKey(localKey), "AES"));
            // The checksum hex is appended before decoding. Malformed hex makes the method return
            // null.
            byte[] data = org.bouncycastle.util.encoders.Hex.decode(src + (checksum == null ? "" : checksum));
            // NoPadding needs whole 16-byte blocks, so the data is zero-filled up to the next
            // multiple: 20 bytes become 32.
            int padded = (data.length + 15) / 16 * 16;
            return org.bouncycastle.util.encoders.Hex.toHexString(cipher.doFinal(java.util.Arrays.copyOf(data, padded))).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

    /** 手环数据解密：AES/ECB，输入输出均为十六进制 */
    public String WristAesDecrypt(String hex, String localKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hexKey(localKey), "AES"));
            // The input must decode to a multiple of 16 bytes, or null is returned. Trailing zero
            // padding is not removed from the result.
            return org.bouncycastle.util.encoders.Hex.toHexString(cipher.doFinal(org.bouncycastle.util.encoders.Hex.decode(hex))).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }
}
