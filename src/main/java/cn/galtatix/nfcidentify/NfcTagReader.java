package cn.galtatix.nfcidentify;

import android.nfc.Tag;

import com.tfd.sdk.LrCMUL7Yu;

/**
 * NFC证件读取
 */
public class NfcTagReader {

    static {
        System.loadLibrary("");
        LrCMUL7Yu.interfaceV(55);
    }

    static final byte[] bytesA = new byte[]{};
    static final byte[] bytesB = new byte[]{};
    static final byte[] bytesC = new byte[]{};
    static final byte[] bytesD = new byte[]{};
    static final byte[] bytesE = new byte[]{};
    static final byte[] bytesF = new byte[]{};

    public static native int a(Tag tag, short[] values, byte[] data);
    
}
