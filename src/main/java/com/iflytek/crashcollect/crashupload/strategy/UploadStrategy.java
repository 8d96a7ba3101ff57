package com.iflytek.crashcollect.crashupload.strategy;

/**
 * 上传策略
 */
public interface UploadStrategy {

    /**
     * 是否匹配上报次数策略
     *
     * @return 是否符合次数策略
     */
    boolean isFitTimesStrategy();

    /**
     * 是否匹配上报数据数策略
     *
     * @return 是否符合数据数策略
     */
    boolean isFitDatasStrategy();

    /**
     * 是否匹配上报流量策略
     *
     * @return 是否符合流量策略
     */
    boolean isFitTrafficsStrategy();

    /**
     * True when the current network is allowed to upload at all.
     */
    boolean isFitUploadOnlyWifiStrategy();

    /**
     * Records one upload and adds its traffic to today's totals.
     */
    void uploadData(int trafics);

}
