package com.symetor.downloadlib;

import android.os.AsyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 一次下载：参数为请求、目标路径、是否断点续传。在后台把响应体写入文件，经DownloadCallback回调开始、进度、成功或失败。
 */
public class HttpTask<T> extends AsyncTask<Object, Object, Object> implements ProgressListener {

    private static final int UPDATE_START = 1;
    private static final int UPDATE_LOADING = 2;
    private static final int UPDATE_FAILURE = 3;
    private static final int UPDATE_SUCCESS = 4;

    private final DefaultHttpClient client;
    private final HttpContext context;
    private final DownloadCallback<T> callback;
    private final String charset;
    private volatile boolean stopped = false;
    private long lastUpdate = 0;

    HttpTask(DefaultHttpClient client, HttpContext context, DownloadCallback<T> callback, String charset) {
        this.client = client;
        this.context = context;
        this.callback = callback;
        this.charset = charset;
    }

    public boolean isStopped() {
        return stopped;
    }

    /** 停止下载 */
    public void stop() {
        // The flag ends the copy loop after the current read. After cancel, AsyncTask drops later
        // publishProgress calls, so the callback may hear nothing more.
        stopped = true;
        cancel(true);
    }

    @Override
    protected Object doInBackground(Object... params) {
        HttpRequestBase request = (HttpRequestBase) params[0];
        String filePath = (String) params[1];
        boolean resume = (Boolean) params[2];
        publishProgress(UPDATE_START);
        File file = new File(filePath);
        long existing = 0;
        if (resume && file.exists()) {
            existing = file.length();
            if (existing > 0) {
                // Asks for the bytes after those already on disk. A missing or empty file is
                // downloaded in full.
                request.setHeader("RANGE", "bytes=" + existing + "-");
            }
        }
        try {
            HttpResponse response = client.execute(request, context);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() >= 300) {
                String msg = "response status error code:" + status.getStatusCode();
                // On a resumed download, 416 usually means the file is already complete. It is
                // still reported through onFailure.
                if (status.getStatusCode() == 416 && resume) {
                    msg += " \n maybe you have download complete.";
                }
                publishProgress(UPDATE_FAILURE, new IOException(status.getReasonPhrase()), msg);
                return null;
            }
            // Appends only when the server answered 206. A 200 reply carries the full body, so the
            // file is rewritten from the start.
            boolean append = resume && status.getStatusCode() == 206;
            HttpEntity entity = response.getEntity();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (entity != null) {
                // Progress includes bytes already on disk: 1000 existing plus a 500-byte partial
                // body gives total 1500, with current starting at 1000.
                long total = entity.getContentLength() + (append ? existing : 0);
                long current = append ? existing : 0;
                InputStream in = entity.getContent();
                FileOutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while (!stopped && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        onProgress(total, current, false);
                    }
                    // Forced final update, so the last counts are reported even inside the
                    // one-second throttle.
                    onProgress(total, current, true);
                } finally {
                    out.close();
                    in.close();
                }
                if (stopped) {
                    publishProgress(UPDATE_FAILURE, new IOException("stopped"), "user stop download");
                    return null;
                }
            }
            // With no body the task still reports success, and the file is left as it was.
            publishProgress(UPDATE_SUCCESS, file);
        } catch (Exception e) {
            publishProgress(UPDATE_FAILURE, e, e.getMessage());
        }
        return null;
    }

    @Override
    public void onProgress(long total, long current, boolean finished) {
        long now = System.currentTimeMillis();
        // Progress is sent at most once per second, except for the final update.
        if (finished || now - lastUpdate >= 1000) {
            lastUpdate = now;
            publishProgress(UPDATE_LOADING, total, current);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onProgressUpdate(Object... values) {
        if (callback == null) {
            return;
        }
        // The first value is the update type. The rest depend on it: totals for loading, throwable
        // and message for failure, the File for success.
        int type = (Integer) values[0];
        switch (type) {
            case UPDATE_START:
                callback.onStart();
                break;
            case UPDATE_LOADING:
                callback.onLoading((Long) values[1], (Long) values[2]);
                break;
            case UPDATE_FAILURE:
                callback.onFailure((Throwable) values[1], (String) values[2]);
                break;
            case UPDATE_SUCCESS:
                // The value is the downloaded File, so T must be File or the cast fails inside the
                // callback.
                callback.onSuccess((T) values[1]);
                break;
            default:
                break;
        }
    }
}
