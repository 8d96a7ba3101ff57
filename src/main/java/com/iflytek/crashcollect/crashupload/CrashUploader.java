package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.baseinfocollect.HeartbeatInfo;

/**
 * Sends heartbeats as they are added, and stored crashes when upload is called.
 */
public interface CrashUploader {
    //添加心跳内容
    void addHeartbeat(HeartbeatInfo heartbeatInfo);

    void setEnabled(boolean enable);

    //进行一次上传
    void upload();

    void setUploadRequest(CrashUpLoadRequest request);
}
