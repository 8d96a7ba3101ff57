package cn.galtatix.lib_identify.third;

/**
 * A scanned QR code with the random number issued for it and the organisation and app it is for.
 */
public class QRCodeData {
    public String qrCode;
    /**
     * Random number issued for this QR code; it belongs with qrCode.
     */
    public String randomNum;
    /** 机构ID */
    public String organizeId;
    public String appId;
}
