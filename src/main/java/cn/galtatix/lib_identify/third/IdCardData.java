/*
 * Mutable request fields with public access; type starts at -1 until a caller sets it.
 */
package cn.galtatix.lib_identify.third;

public class IdCardData {

    /** 访问类型，默认为-1 */
    public int type = -1;

    public String appId;

    /** 机构ID */
    public String organizeId;

    /** 随机数 */
    public String randomNumber;

    /** App版本信息 */
    public String appVersion;

}
