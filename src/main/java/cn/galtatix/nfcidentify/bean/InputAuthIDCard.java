package cn.galtatix.nfcidentify.bean;

import android.nfc.Tag;

/**
 * Input of an ID-card check: the signed random block, the NFC tag of the card, the CTID copy and
 * the app, organisation and device it is made for.
 */
public class InputAuthIDCard {
    public byte[] randomData;
    /**
     * Lengths are shorts, so each can hold at most 32767; each goes with its array.
     */
    public short randomDataLen;
    public Tag tag;
    public String appID;
    public String organizeID;
    public String deviceID;
    public String packageName;
    public String phoneBrand;
    public String phoneMode;
    public byte[] ctidcData;
    public short ctidcDataLen;
}
