/*
 * Abstracts the transport for three kinds of upload (heartbeat logs, crash records and dump
 * entries), each reporting its outcome to the given listener.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;
import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.dump.DumpEntity;

import java.util.List;

public interface CrashUpLoadRequest {
    void uploadLog(List<HeartbeatInfo> logList, UploadListener uploadListener);
    void uploadCrash(List<CrashInfo> crashInfoList, UploadListener uploadListener);
    void uploadDump(List<DumpEntity> dumpEntityList, UploadListener uploadListener);
}
