package cn.galtatix.nfcidentify;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * 凭证数据
 */
public class AuthDataHolder {

    static {
        System.loadLibrary("");
        LrCMUL7Yu.interfaceV(43);
    }

    private byte[] bytesA = new byte[]{};
    private byte[] bytesB = new byte[]{};
    private byte[] bytesC = new byte[]{};
    private byte[] bytesD = new byte[]{};

    public native byte[] a();

    public native byte[] b();

    public native byte[] c();

}
