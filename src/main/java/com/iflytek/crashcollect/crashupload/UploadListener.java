package com.iflytek.crashcollect.crashupload;

public interface UploadListener {
    void onUploadSuccess();

    /**
     *
     * @param status 错误状态码
     * @param info 错误信息
     */
    void onUploadFailed(int status, String info);
}
