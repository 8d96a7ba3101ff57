/*
 * Holds key byte arrays for IdCardAuthenticator's sealing step, which picks a, b or c by mode.
 */
package cn.galtatix.nfcidentify;


/**
 * 凭证数据
 */
public class AuthDataHolder {


    private byte[] bytesA = new byte[]{};
    private byte[] bytesB = new byte[]{};
    private byte[] bytesC = new byte[]{};
    private byte[] bytesD = new byte[]{};

    public byte[] a() {
        return bytesA;
    }

    public byte[] b() {
        return bytesB;
    }

    public byte[] c() {
        return bytesC;
    }

}
