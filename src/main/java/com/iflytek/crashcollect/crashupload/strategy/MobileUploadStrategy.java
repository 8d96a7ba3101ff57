/*
 * Enforces per-day limits on crash uploads over a mobile network and records each upload. Today's
 * upload count, data count and traffic are stored in the inherited cache under mobile keys,
 * together with the last upload time. Each reader treats a stored total as zero once that time is
 * no longer today, which is how the counters roll over at day change. The isFit checks compare
 * these totals with limits from UserStrategy, and uploadData must be called after every upload to
 * add to them.
 */
package com.iflytek.crashcollect.crashupload.strategy;

import android.content.Context;
import android.text.format.DateUtils;

import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.util.Logger;

/**
 * 异常上报策略（运营商网络）
 */
public class MobileUploadStrategy extends BaseUploadStrategy {

    public MobileUploadStrategy(Context context) {
        super(context);
    }

    /**
     * 是否符合次数策略
     */
    @Override
    public boolean isFitTimesStrategy() {
        // Passes while today's count is at or below the maximum, so with a maximum of 5 and 5
        // uploads already done this still returns true.
        boolean flag = getUploadCountToday() <= UserStrategy.getMaxTimesByMobile();
        Logger.debug("MobileStrategy", "isFitTimesStrategy | ret = " + flag);
        return flag;
    }

    /**
     * 是否符合数据数策略
     */
    @Override
    public boolean isFitDatasStrategy() {
        boolean flag = getUploadDatasToday() <= UserStrategy.getMaxDatasByMobile();
        Logger.debug("MobileStrategy", "isFitDatasStrategy | ret = " + flag);
        return flag;
    }

    /**
     * 是否符合流量策略
     */
    @Override
    public boolean isFitTrafficsStrategy() {
        boolean flag = getUploadTrafficsToday() <= UserStrategy.getMaxTrafficsByMobile();
        Logger.debug("MobileStrategy", "isFitTraficsStrategy | ret = " + flag);
        return flag;
    }

    @Override
    public boolean isFitUploadOnlyWifiStrategy() {
        boolean onlyWifi = UserStrategy.isUploadOnlyWifi();
        Logger.debug("MobileStrategy", "isFitUploadOnlyWifiStrategy | uploadOnlyWifi = " + onlyWifi);
        // Passes only when the user hasn't restricted uploads to Wi-Fi.
        return !onlyWifi;
    }

    /**
     * 每次上报后更新各配置
     *
     * @param trafics 流量大小
     */
    @Override
    public void uploadData(int trafics) {
        // Reading through the today getters lets a stale day start from zero: if the last upload
        // was yesterday with a stored count of 7, the count written is 1, not 8. Traffic is
        // handled the same way, with the given size added to today's total.
        int uploadCountByMobile = getUploadCountToday();
        int uploadDatasByMobile = getUploadDatasToday();
        long uploadTrafficsByMobile = getUploadTrafficsToday() + trafics;

        long currentTime = System.currentTimeMillis();
        try {
            cache.setInt("upload_count_today_by_mobile", uploadCountByMobile + 1);
            cache.setInt("upload_datas_today_by_mobile", uploadDatasByMobile + 1);
            cache.setLong("upload_traffics_today_by_mobile", uploadTrafficsByMobile);
            // The getters compare this timestamp with DateUtils.isToday, so it is what ties the
            // new totals to today.
            cache.setLong("last_upload_time_by_mobile", currentTime);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("MobileStrategy", "uploadData error", e);
            }
        }
    }

    private int getUploadCountToday() {
        int times = 0;
        long lastUploadTime = 0;
        try {
            times = cache.getInt("upload_count_today_by_mobile", 0);
            lastUploadTime = cache.getLong("last_upload_time_by_mobile", 0);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("MobileStrategy", "getUploadCountToday error", e);
            }
        }
        // A failed read leaves both values at 0, and a timestamp of 0 is not today, so the result
        // is 0.
        return DateUtils.isToday(lastUploadTime) ? times : 0;
    }

    private int getUploadDatasToday() {
        int datas = 0;
        long lastUploadTime = 0;
        try {
            datas = cache.getInt("upload_datas_today_by_mobile", 0);
            lastUploadTime = cache.getLong("last_upload_time_by_mobile", 0);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("MobileStrategy", "getUploadDatasToday error", e);
            }
        }
        return DateUtils.isToday(lastUploadTime) ? datas : 0;
    }

    private long getUploadTrafficsToday() {
        long traffics = 0;
        long lastUploadTime = 0;
        try {
            traffics = cache.getLong("upload_traffics_today_by_mobile", 0);
            lastUploadTime = cache.getLong("last_upload_time_by_mobile", 0);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("MobileStrategy", "getUploadTrafficsToday error", e);
            }
        }
        return DateUtils.isToday(lastUploadTime) ? traffics : 0;
    }
}
