package com.symetor.fintech.app.commons.web;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.symetor.fintech.app.commons.utils.LogUtils;

/**
 * Registered by {@link WebDownloadHelper} for the system download manager's "download complete":
 * opens the downloaded file with an app that can show its type.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores a missing intent and any action other than download complete.
        if (intent == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the default when the broadcast carries no download id.
        if (id == -1L || manager == null) {
            return;
        }
        // This is null when the download failed or its file is gone.
        Uri uri = manager.getUriForDownloadedFile(id);
        if (uri == null) {
            LogUtils.e("download " + id + " has no file");
            return;
        }
        String mimeType = manager.getMimeTypeForDownloadedFile(id);
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is needed to start an activity from a receiver context. If no app can show the
        // file, nothing happens.
        if (view.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(view);
        }
    }
}
