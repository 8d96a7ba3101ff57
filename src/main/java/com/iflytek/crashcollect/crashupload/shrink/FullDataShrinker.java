/*
 * Turns stored crash entities into CrashInfo objects unchanged, keeping every field parsed from
 * each entity's JSON.
 */
package com.iflytek.crashcollect.crashupload.shrink;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.crashdata.CrashEntity;
import com.iflytek.crashcollect.util.Logger;
import com.iflytek.crashcollect.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 不缩减策略的数据压缩器
 */

public class FullDataShrinker implements DataShrinker {

    private static final String TAG = FullDataShrinker.class.getSimpleName();

    @Override
    public List<CrashInfo> shrinkDatas(List<CrashEntity> crashEntities) {
        Logger.debug(TAG, "shrinkDatas");
        List<CrashInfo> retList = null;
        if (!CollectionUtil.isEmpty(crashEntities)) {
            retList = new ArrayList<CrashInfo>();
            for (CrashEntity crashEntity : crashEntities) {
                CrashInfo crashInfo = CrashInfo.fromJson(crashEntity.getCrashinfo());
                if (crashInfo != null) {
                    retList.add(crashInfo);
                }
            }
        }
        return retList;
    }
}
