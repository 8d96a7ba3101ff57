package cn.galtatix.lib_identify.third;

/**
 * Payload of a QR code request made with a CTID copy; it is sent encrypted.
 */
public class ReqData {
    /** 随机数 */
    public String randomNumber;
    /** 网证副本 */
    public String ctidc;
    /** 机构ID */
    public String organizeId;
    /**
     * The app the request is made for, sent with organizeId in the encrypted payload.
     */
    public String appId;
    /** app程序包名 */
    public String packageName;
    /** 手机的操作系统 */
    public String system;
}
