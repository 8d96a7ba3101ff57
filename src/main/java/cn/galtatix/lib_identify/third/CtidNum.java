package cn.galtatix.lib_identify.third;

/**
 * Masked CTID number and the date the CTID is valid until.
 */
public class CtidNum {
    /** 网证编号 */
    public String ctidNum;
    /** 有效期截止日期 */
    public String validDate;
}
