package com.iflytek.crashcollect.crashupload.shrink;

import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.crashdata.CrashEntity;

import java.util.List;

/**
 * 压缩数据
 */
public interface DataShrinker {

    /**
     * 压缩数据
     */
    List<CrashInfo> shrinkDatas(List<CrashEntity> data);
}
