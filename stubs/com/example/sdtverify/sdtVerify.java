package com.example.sdtverify;

/**
 * Plain stand-in for the JNI binding of the native ID-card verification engine (libsdtVerify), which
 * cannot be had here. It keeps the path the engine would load from, and its checks always refuse:
 * no card data, certificate or signature passes without the real engine and its licence.
 */
public class sdtVerify {
    private static String envPath;

    public static void setEnvPath(String path) {
        envPath = path;
    }

    public static String getEnvPath() {
        return envPath;
    }

    /**
     * Checks a signed block against a certificate; 0 would mean it verified. Always refuses here.
     */
    public int verify(byte[] data, int length, byte[] cert) {
        return -1;
    }

    /**
     * Envelopes data for the verification server with the engine's keys; null here, where the
     * engine is missing.
     */
    public byte[] envelop(byte[] data, int length, byte[] key) {
        return null;
    }
}
