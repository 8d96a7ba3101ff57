/*
 * Enforces the same per-day upload limits as the mobile strategy, but for Wi-Fi, using its own
 * cache keys and last upload time. Totals reset to zero when the stored time is not today. The
 * checks compare them with the Wi-Fi limits from UserStrategy, and uploadData adds one upload
 * after each send. The Wi-Fi-only check always passes on this network.
 */
package com.iflytek.crashcollect.crashupload.strategy;

import android.content.Context;
import android.text.format.DateUtils;

import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.util.Logger;

/**
 * 异常上报策略（wifi网络）
 */
public class WifiUploadStrategy extends BaseUploadStrategy {

    public WifiUploadStrategy(Context context) {
        super(context);
    }

    /**
     * 是否符合次数策略
     */
    @Override
    public boolean isFitTimesStrategy() {
        int ret = getUploadCountToday();
        Logger.debug("WifiStrategy", "isFitTimesStrategy | ret = " + ret + ", maxTimesByWifi = " + UserStrategy.getMaxTimesByWifi());
        // Passes while today's count is at or below the Wi-Fi maximum, so equal values still allow
        // the upload.
        return ret <= UserStrategy.getMaxTimesByWifi();
    }

    /**
     * 是否符合数据数策略
     */
    @Override
    public boolean isFitDatasStrategy() {
        int ret = getUploadDatasToday();
        Logger.debug("WifiStrategy", "isFitDatasStrategy | ret = " + ret + ", maxDatasByWifi = " + UserStrategy.getMaxDatasByWifi());
        // A data count from a previous day reads as 0 here, so the first check of a new day always
        // passes unless the maximum is negative.
        return ret <= UserStrategy.getMaxDatasByWifi();
    }

    /**
     * 是否符合流量策略
     */
    @Override
    public boolean isFitTrafficsStrategy() {
        long ret = getUploadTrafficsToday();
        Logger.debug("WifiStrategy", "isFitTraficsStrategy | ret = " + ret + ", maxTrafficsByWifi = " + UserStrategy.getMaxTrafficsByWifi());
        return ret <= UserStrategy.getMaxTrafficsByWifi();
    }

    @Override
    public boolean isFitUploadOnlyWifiStrategy() {
        // Always passes: the Wi-Fi-only restriction is met on this network.
        return true;
    }

    /**
     * 每次上报后更新各配置
     *
     * @param trafics 流量大小
     */
    @Override
    public void uploadData(int trafics) {
        // Starts from today's totals, so stale values count as zero. With today's count 2 and
        // traffic 1000, uploading 500 writes a count of 3 and traffic of 1500.
        int uploadCountByWifi = getUploadCountToday();
        int uploadDatasByWifi = getUploadDatasToday();
        long uploadTrafficsByWifi = getUploadTrafficsToday() + trafics;

        long currentTime = System.currentTimeMillis();
        try {
            // The count key is upload_count_today_by_wiwi, and getUploadCountToday reads that same
            // key, so the two must stay identical.
            cache.setInt("upload_count_today_by_wiwi", uploadCountByWifi + 1);
            cache.setInt("upload_datas_today_by_wifi", uploadDatasByWifi + 1);
            cache.setLong("upload_traffics_today_by_wifi", uploadTrafficsByWifi);
            cache.setLong("last_upload_time_by_wifi", currentTime);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("WifiStrategy", "uploadData error", e);
            }
        }

    }

    private int getUploadCountToday() {
        int times = 0;
        long lastUploadTime = 0;
        try {
            times = cache.getInt("upload_count_today_by_wiwi", 0);
            lastUploadTime = cache.getLong("last_upload_time_by_wifi", 0);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("WifiStrategy", "getUploadCountToday error", e);
            }
        }
        // A zero or unreadable timestamp is not today, so the count falls back to 0.
        return DateUtils.isToday(lastUploadTime) ? times : 0;
    }

    private int getUploadDatasToday() {
        int datas = 0;
        long lastUploadTime = 0;
        try {
            datas = cache.getInt("upload_datas_today_by_wifi", 0);
            lastUploadTime = cache.getLong("last_upload_time_by_wifi", 0);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("WifiStrategy", "getUploadDatasToday error", e);
            }
        }
        return DateUtils.isToday(lastUploadTime) ? datas : 0;

    }

    private long getUploadTrafficsToday() {
        long traffics = 0;
        long lastUploadTime = 0;
        try {
            traffics = cache.getLong("upload_traffics_today_by_wifi", 0);
            lastUploadTime = cache.getLong("last_upload_time_by_wifi", 0);
        } catch (Throwable e) {
            if (Logger.isEnabled()) {
                Logger.error("WifiStrategy", "getUploadTrafficsToday error", e);
            }
        }
        return DateUtils.isToday(lastUploadTime) ? traffics : 0;
    }

}
