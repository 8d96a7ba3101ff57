/*
 * Routes heartbeat and crash uploads to a fresh HeartbeatUploadHelper or CrashLogUploadHelper on
 * each call. Dump upload does nothing and never calls its listener.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;
import com.iflytek.crashcollect.collectcontrol.CrashInfo;
import com.iflytek.crashcollect.dump.DumpEntity;

import java.util.List;

public class CrashUploadRequestImpl implements CrashUpLoadRequest{
    @Override
    public void uploadLog(List<HeartbeatInfo> logList, UploadListener uploadListener) {
        HeartbeatUploadHelper helper = new HeartbeatUploadHelper();
        helper.upload(logList, uploadListener);
    }

    @Override
    public void uploadCrash(List<CrashInfo> crashInfoList, UploadListener uploadListener) {
        // A new helper per call means the request field in CrashLogUploadHelper is never shared
        // between uploads.
        CrashLogUploadHelper helper = new CrashLogUploadHelper();
        helper.uploadCrashes(crashInfoList, uploadListener);
    }

    @Override
    public void uploadDump(List<DumpEntity> dumpEntityList, UploadListener uploadListener) {

    }
}
