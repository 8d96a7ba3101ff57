package com.iflytek.aipsdk.personal;

/**
 * Result of one personal-resource request (login, upload, download, uploadEx, downloadEx), called on
 * the request's own thread; errorCode 0 means success.
 */
public interface IPersResListener {
    void onPersResult(String action, byte[] result, int errorCode);
}
