package com.symetor.crypto.tp.tool;

/**
 * Native methods are bound to the Esafeexptp library, which this class loads once, when it is
 * first initialized.
 */
public class TpSafeUtils {

    static {
        try {
            // The name is mapped to the platform's file naming, for example libEsafeexptp.so or
            // Esafeexptp.dll, and looked up on java.library.path.
            System.loadLibrary("Esafeexptp");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // 以下方法均由本地库 Esafeexptp 实现
    protected static native String te(String keyId, byte[] plainText, String key);
    protected static native String td(String keyId, byte[] cipherText, String key);
    
    protected static native String te2(String keyId, String version, byte[] plainText, String key);
    protected static native String ad2(String keyId, String version, byte[] cipherText, String key);
    
    protected static native String ae(String keyId, byte[] plainText, String sm2Key);
    protected static native String ad(String keyId, byte[] cipherText, String sm2Key);
    
    /**
     * Unlike the other cipher methods, this pair takes the key and returns the result as raw
     * bytes.
     */
    protected static native byte[] te3(String keyId, String versionCode, byte[] plainText, byte[] sm2Key);
    protected static native byte[] ad3(String keyId, String versionCode, byte[] cipherText, byte[] sm2Key);
    
    protected static native int sc(String salt, String data);
    protected static native String hm(String keyId, String data);
    protected static native String hs(String data);

    protected static native byte[] sm2Sign(String keyId, String privateKeyBase64, String signDataBase64);
}
