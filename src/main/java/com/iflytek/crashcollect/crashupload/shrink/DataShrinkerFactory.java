/*
 * Chooses how much crash detail goes into an upload. The current network decides whether the Wi-Fi
 * or the mobile upload type is read from UserStrategy. Type 1 or 2 yields a full shrinker; any
 * other type, or a null context, yields a lite one.
 */
package com.iflytek.crashcollect.crashupload.shrink;

import android.content.Context;

import com.iflytek.crashcollect.userstrategy.UserStrategy;
import com.iflytek.crashcollect.util.NetworkUtils;

/**
 * 压缩数据工厂类
 */
public class DataShrinkerFactory {

    public static DataShrinker createShrinker(Context context) {
        DataShrinker dataShrink = null;

        // Without a context the network can't be checked, so the smaller lite output is the
        // fallback.
        if (context == null) {
            dataShrink = new LiteDataShrinker();
        } else {
            int type;
            if (NetworkUtils.isWifiConnected(context)) {
                type = UserStrategy.getUploadTypeByWifi();
            } else {
                type = UserStrategy.getUploadTypeByMobile();
            }

            // 上传类型为1或2时上传完整数据，其余精简
            if (type == 1 || type == 2) {
                dataShrink = new FullDataShrinker();
            } else {
                dataShrink = new LiteDataShrinker();
            }
        }

        return dataShrink;
    }
}
