/*
 * Plain mutable holder of request fields: app and organization IDs, a random number, a QR code,
 * and device and app details such as model, brand and package name; all start null.
 */
package cn.galtatix.lib_identify.third;

public class MyApplyData {

    public String appId;

    /** 机构ID */
    public String organizeId;

    /** 随机数 */
    public String randomNumber;

    /** 二维码 */
    public String qrCode;



    /** 手机的安卓型号 */
    public String phoneModel;

    /** 手机的操作系统版本 */
    public String system;

    /** 手机的品牌 */
    public String phoneBrand;

    /** 设备标识 */
    public String deviceId;

    /** app程序包名 */
    public String packageName;

    /** app程序版本 */
    public String appVersion;

}
