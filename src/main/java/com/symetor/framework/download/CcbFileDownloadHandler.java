/*
 * Runs one HTTP file download on a background thread and reports start, throttled progress,
 * success and failure to an optional listener. These reports travel through AsyncTask progress
 * updates. doInBackground reads the request, target path and resume flag; sendRequest adds a Range
 * header when resuming from a partial file. handleResponse passes a successful body to
 * CcbFileHandler, which writes it and calls back noticeHandle with byte counts. Every outcome is
 * published as a DownloadState rather than returned through onPostExecute. cancel sets
 * CcbFileHandler's stop flag and cancels the task.
 */
package com.symetor.framework.download;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * [文件下载] Description [文件下载]
 * =============================================
 */
class CcbFileDownloadHandler extends AsyncTask<Object, Object, Object> implements ICcbDownloadHandler, ICcbFileHandlerListener {

    /**
     * Stays null unless doInBackground receives exactly three arguments; with a null path the body
     * is not saved.
     */
    private String mTargetPath = null; // 文件保存路径

    private boolean isResume = false; // 是否支持断点续传

    private final CcbFileHandler mCcbFileHandler = new CcbFileHandler();

    /**
     * Uptime of the last published progress update, used for throttling.
     */
    private long time;

    /**
     * Minimum milliseconds between progress callbacks unless the writer forces one.
     */
    private final long REFRESH_UI_TIME = 1000;

    private HttpClient mClient;

    private ICcbFileDownloadListener mFileDownloadListener;

    CcbFileDownloadHandler(HttpClient client, ICcbFileDownloadListener fileDownloadListener) {
        this.mFileDownloadListener = fileDownloadListener;
        this.mClient = client;
    }

    private void sendRequest(HttpRequestBase request) throws IOException {
        // if resume downloading
        if (isResume && mTargetPath != null) {
            long downloadedLength = 0;// 已经下载的文件长度
            File downloadFile = new File(mTargetPath);
            // Resuming applies only when a partial file exists, and its length becomes the Range
            // start. Example: a 5000-byte file sends bytes=5000-.
            if (downloadFile.isFile() && downloadFile.exists()) {
                downloadedLength = downloadFile.length();
            }
            if (downloadedLength > 0) {
                request.setHeader("RANGE", "bytes=" + downloadedLength + "-");
            }
        }
        IOException ioException = null;
        try {
            // Cancellation is checked before and after the blocking execute, so a cancelled task
            // publishes nothing for the response.
            if (!isCancelled()) {
                HttpResponse response = mClient.execute(request);
                if (!isCancelled()) {
                    handleResponse(response);
                }
            }
            // Normal exit, including when cancelled; the code after the catch blocks runs only
            // when an exception was caught.
            return;
        } catch (UnknownHostException e) {
            // An unknown host publishes the failure here and returns, so doInBackground does not
            // report it a second time.
            publishProgress(DownloadState.FAILURE, e, 0, "unknownHostException：can't resolve host");
            return;
        } catch (IOException e) {
            ioException = e;
        } catch (NullPointerException npe) {
            ioException = new IOException("NPE in HttpClient" + npe.getMessage());
        } catch (Exception e) {
            ioException = new IOException("Exception" + e.getMessage());
        }

        if (ioException != null) {
            throw ioException;
        } else {
            throw new IOException("未知网络错误");
        }
    }

    /**
     * Helper method to handle receiving response from connection
     * 功能描述:handleResponse
     *
     * @param response
     */
    private void handleResponse(HttpResponse response) {
        StatusLine status = response.getStatusLine();
        // Any status of 300 or more is published as a failure carrying that code.
        if (status.getStatusCode() >= 300) {
            String sFailureMsg = "response status error code:" + status.getStatusCode();
            // A 416 on a resumed download can mean the local file is already complete.
            if (status.getStatusCode() == HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE && isResume) {
                // if resume download ,and response code is 416，there maybe an exception.
                sFailureMsg += " \n maybe you have download complete.";
            }
            publishProgress(DownloadState.FAILURE,
                    new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()), status.getStatusCode(),
                    sFailureMsg);
        } else {
            try {
                HttpEntity entity = response.getEntity();
                File responseBody = null;
                if (entity != null) {
                    // start
                    time = SystemClock.uptimeMillis();

                    // Without a target path the entity is not read, and success reports a null
                    // file.
                    if (mTargetPath != null) {
                        responseBody = mCcbFileHandler.handleEntity(entity, this, mTargetPath, isResume);
                    }
                }

                // Also reached with a null file when the response has no entity.
                publishProgress(DownloadState.SUCCESS, responseBody);
            } catch (IOException e) {
                publishProgress(DownloadState.FAILURE, e, 0, e.getMessage());
            }
        }
    }

    /**
     * 下载任务：在异步线程中进行文件下载
     */
    @Override
    protected Object doInBackground(Object... params) {
        // Expects an HttpRequestBase, the target path and a Boolean resume flag, as passed by
        // CcbDownloadManager.download. With any other count the fields keep their defaults, but
        // params[0] is still cast.
        if (params != null && params.length == 3) {
            mTargetPath = String.valueOf(params[1]);
            isResume = (Boolean) params[2];
        }
        try {
            // START is published before the request, so onStart comes before any other callback.
            publishProgress(DownloadState.START);
            sendRequest((HttpRequestBase) params[0]);
        } catch (IOException e) {
            publishProgress(DownloadState.FAILURE, e, 0, e.getMessage());
        }
        return null;
    }

    /**
     * 更新下载进度：在回掉中实现更新下载进度
     */
    @Override
    protected void onProgressUpdate(Object... values) {
        // values[0] is always a DownloadState, and the remaining entries depend on it. LOADING's
        // boxed sizes are converted to long through their string form.
        DownloadState update = (DownloadState) values[0];
        switch (update) {
            case START:
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onStart();
                }
                break;
            case LOADING:
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onLoading(Long.valueOf(String.valueOf(values[1])), Long.valueOf(String.valueOf(values[2])));
                }
                break;
            case SUCCESS:
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.onSuccess((File) values[1]);
                }
                break;
            case FAILURE:
                if (mFileDownloadListener != null) {
                    // Only the exception at index 1 reaches the listener; the status code and
                    // message published after it are not passed on.
                    mFileDownloadListener.onFailure((Exception) values[1]);
                }
                break;
            default:
                break;
        }
        super.onProgressUpdate(values);
    }

    /**
     * 取消文件下载任务
     */
    @Override
    public void cancel() {
        // Sets the writer's stop flag, then cancels the task with interruption.
        mCcbFileHandler.setStop(true);// stop download
        cancel(true);
    }

    /**
     * 功能描述: 此方法在下载文件的方法内被调用。
     */
    @Override
    public void noticeHandle(long total, long current, boolean isUpdate) {
        // Nothing is published when there is no listener.
        if (mFileDownloadListener != null) {
            long temp = SystemClock.uptimeMillis();
            // Publishes when at least a second has passed since the last update or when the writer
            // forces one. Example: calls at 0.4 s and 0.9 s are skipped, and a call at 1.1 s is
            // sent.
            if (temp - time >= REFRESH_UI_TIME || isUpdate) {
                time = temp;
                this.publishProgress(DownloadState.LOADING, total, current);
            }
        }
    }

    private enum DownloadState {
        START, LOADING, FAILURE, SUCCESS
    }
}
