/*
 * Abstract base for upload strategies that keeps the context and the shared settings instance, and
 * combines the four fit checks into one upload decision.
 */
package com.iflytek.crashcollect.crashupload.strategy;

import android.content.Context;

import com.iflytek.crashcollect.settings.SettingsManager;

/**
 * 上传策略基类
 */
public abstract class BaseUploadStrategy implements UploadStrategy {
    protected Context context;
    protected SettingsManager cache;

    public BaseUploadStrategy(Context context) {
        this.context = context;
        cache = SettingsManager.getInstance();
        // If the settings singleton is not yet set up, initialize it with this context and fetch
        // it again.
        if (cache == null) {
            SettingsManager.init(context);
            cache = SettingsManager.getInstance();
        }
    }

    /**
     * 确定是否允许上传
     *
     * @return true代表需要上传，false代表不需要
     */
    public final boolean isUploadAllowed() {
        // Upload is allowed only when all four checks pass; && stops at the first false one.
        return isFitUploadOnlyWifiStrategy() && isFitDatasStrategy() && isFitTimesStrategy() && isFitTrafficsStrategy();
    }
}
