/*
 * Carries the state of one upload batch from CrashUploadManager to the upload callback. On either
 * outcome it first clears the manager's uploading flag so a new batch can start. It then reports
 * the duration and result. On success it passes the ids and size back to the manager; on failure
 * it passes the status and message.
 */
package com.iflytek.crashcollect.crashupload;

import com.iflytek.crashcollect.util.Logger;

class CheckAndUploadListener implements UploadListener {
    final CrashUploadManager manager;
    final long startTime;
    final int[] uploadedIds;
    final int uploadCount;

    CheckAndUploadListener(CrashUploadManager manager,
                           long startTime, int[] uploadedIds, int uploadCount) {
        this.manager = manager;
        this.startTime = startTime;
        this.uploadedIds = uploadedIds;
        this.uploadCount = uploadCount;
    }

    @Override
    public void onUploadSuccess() {
        Logger.debug("CrashDataUpload", "checkAndUploadImpl.onUploadSuccess");
        manager.uploading = false;

        manager.reportUploadEvent(startTime, true);
        manager.handleUploadSuccess(uploadedIds, uploadCount);
    }

    @Override
    public void onUploadFailed(int status, String info) {
        Logger.debug("CrashDataUpload", "checkAndUploadImpl.onUploadFailed" + " | code = " + status + ", info = " + info);
        manager.uploading = false;

        manager.reportUploadEvent(startTime, false);
        manager.handleUploadFailed(status, info);
    }
}
