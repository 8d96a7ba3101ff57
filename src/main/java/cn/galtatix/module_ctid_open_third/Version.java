/*
 * Holds the version code returned by CtidService.getVersion; it cannot be instantiated.
 */
package cn.galtatix.module_ctid_open_third;

/**
 * CTID 服务版本
 */
public class Version {

    /**
     * 版本编码
     */
    public static final String CODE = "";

    private Version() {
    }

}
