/*
 * Turns stored crash entities into CrashInfo objects and then strips threads, logcat, setups and
 * operation logs from each one, so the upload carries less data than the full shrinker's output.
 */
package com.iflytek.crashcollect.crashupload.shrink;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.crashdata.CrashEntity;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 精简策略的数据压缩器
 */
public class LiteDataShrinker implements DataShrinker {

    @Override
    public List<CrashInfo> shrinkDatas(List<CrashEntity> crashEntities) {
        Logger.debug("LiteDataShrink", "shrinkDatas");
        List<CrashInfo> retList = null;
        if (!CollectionUtil.isEmpty(crashEntities)) {
            retList = new ArrayList<>();
            for (CrashEntity crashEntity : crashEntities) {
                CrashInfo crashInfo = CrashInfo.fromJson(crashEntity.getCrashinfo());
                if (crashInfo != null) {
                    removeExtraInfo(crashInfo);
                    retList.add(crashInfo);
                }
            }
        }
        return retList;
    }

    /**
     * 移除多余信息
     *
     * @param crashInfo 崩溃信息
     */
    private void removeExtraInfo(CrashInfo crashInfo) {
        crashInfo.setThreadsInfos(null);
        crashInfo.setSystemLogCat(null);
        crashInfo.setCrashSetups(null);
        crashInfo.setOpLogs(null);
    }
}
