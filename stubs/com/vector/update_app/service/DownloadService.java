package com.vector.update_app.service;

import java.io.File;

/** Holds the download callback of {@link com.vector.update_app.UpdateAppManager#download}. */
public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** The package is here; true when the app has taken care of installing it. */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
