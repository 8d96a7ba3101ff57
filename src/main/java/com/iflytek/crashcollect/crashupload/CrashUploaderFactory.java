/*
 * Chooses the uploader at creation from the user upload setting: the full implementation when it
 * is enabled, otherwise a NonCrashUploader.
 */
package com.iflytek.crashcollect.crashupload;

import android.content.Context;
import android.os.Handler;

import com.iflytek.crashcollect.crashdata.CrashDataManager;
import com.iflytek.crashcollect.userstrategy.UserStrategy;

public class CrashUploaderFactory {
    public static CrashUploader create(Context context,
                                       CrashDataManager dataManager,
                                       Handler uploadHandler) {
        // 用户设置是否允许上传数据
        boolean isUpload = UserStrategy.isEnableUpload();

        // The setting is read only here, so a later change does not replace an uploader that was
        // already created.
        if (isUpload) {
            return new CrashUploadImpl(context,dataManager,uploadHandler);
        } else {
            return new NonCrashUploader();
        }
    }
}
