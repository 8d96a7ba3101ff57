package cn.galtatix.lib_identify.third;

/**
 * Organisation and app an apply request is made for.
 */
public class ApplyData {
    /** 机构ID */
    public String organizeId;
    /**
     * The app the apply request is made for, paired with organizeId.
     */
    public String appId;
}
