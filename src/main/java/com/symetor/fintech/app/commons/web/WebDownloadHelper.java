/*
 * Downloads files through the system DownloadManager into the public Downloads directory, and
 * opens the file instead when one with the same derived name already exists. It is a process-wide
 * singleton: startDownload enqueues a request, then a main-looper Runnable polls that download's
 * row every second and reports start, progress, finish or failure to the one DownloadListener.
 * mDownloadId, mFileName and mDownloading are shared by enqueueing and polling, so only the most
 * recent download is tracked. Construction registers a receiver for the download-complete
 * broadcast, and onDestroy unregisters it and stops polling.
 */
package com.symetor.fintech.app.commons.web;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import static android.os.Environment.DIRECTORY_DOWNLOADS;

public class WebDownloadHelper {

    /**
     * Set true when polling starts and false when it stops; the Runnable reschedules itself only
     * while it is true.
     */
    private boolean mDownloading = false;
    /**
     * Only the context from the first getInstance call is kept, and only weakly; contexts passed
     * on later calls are ignored here.
     */
    private WeakReference<Context> wf;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by the latest enqueue; queries and removeDownload act on it, so a newer download
     * replaces tracking of an older one.
     */
    private long mDownloadId;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static WebDownloadHelper instance;

    /**
     * Main-looper handler, so polling and the progress, finish and failure callbacks run on the
     * main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private DownloadCompleteReceiver mReceiver;
    private DownloadListener mDownloadListener;
    /**
     * Set in startDownload and used later to build the finished file's path.
     */
    private String mFileName;

    private WebDownloadHelper(Context mContext) {
        wf = new WeakReference<>(mContext);
        registerReceiver();
    }

    public static WebDownloadHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (WebDownloadHelper.class) {
                if (instance == null) {
                    instance = new WebDownloadHelper(mContext);
                }
            }
        }
        return instance;
    }

    /**
     * Shortcut that passes an empty user agent, zero length and no WebView to the full overload.
     */
    public void downloadBySystem(Context context, String url,
                                 String contentDisposition, String mimeType) {
        downloadBySystem(context, url, "", contentDisposition, mimeType, 0, null);
    }

    /**
     * 使用系统下载器下载
     *
     * @param url                下载链接
     * @param userAgent          请求连接时使用的用户代理
     * @param contentDisposition Content-Disposition http头
     * @param mimeType           从http服务器返回的内容的类型
     * @param contentLength      文件长度
     */
    public void downloadBySystem(Context context, String url, String userAgent, String contentDisposition,
                                 String mimeType, long contentLength, BaseWebView webView) {
        // blob URLs return at once, with no download and no listener callback.
        if (url.startsWith("blob")) return;
        String fileName = getFileName(url, contentDisposition, mimeType);
        LogUtils.i("Web download fileName:" + fileName);
        File file = new File(Environment.getExternalStoragePublicDirectory(
                DIRECTORY_DOWNLOADS), fileName);
        // Example: url "...?ObjNm=docs/a.pdf" derives "a.pdf"; if Download/a.pdf exists it is
        // opened and no download starts.
        if (file.exists()) {
            openFile(context, file, fileName);
        } else {
            startDownload(context, url, contentDisposition, mimeType);
        }
    }

    private void startDownload(Context context, String url,
                               String contentDisposition, String mimeType) {
        // onStart fires before enqueueing, so it is reported even when enqueue later fails.
        if (mDownloadListener != null) {
            mDownloadListener.onStart();
        }
        // Recomputed with the same rules as the existence check, so the saved name matches that
        // check.
        mFileName = getFileName(url, contentDisposition, mimeType);
        LogUtils.i("fileName:", mFileName);
        Request request = new Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        // Shows a notification while running and after completion, and allows mobile or Wi-Fi,
        // metered and roaming networks.
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverMetered(true)
                .setVisibleInDownloadsUi(true)
                .setAllowedOverRoaming(true)
                .setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI)
                .setDestinationInExternalPublicDir(DIRECTORY_DOWNLOADS, mFileName);

        // Kept in the field because queryProgress and removeDownload use it; both therefore
        // require startDownload to have run first.
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            if (mDownloadManager != null) {
                mDownloadId = mDownloadManager.enqueue(request);
                LogUtils.i("downloadId:" + mDownloadId);
                startQueryProgress();
            }
        } catch (IllegalArgumentException e) {
            // When enqueue rejects the request, the user is sent to the download provider's
            // app-details settings, and the toast appears only if that screen resolves.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:com.android.providers.downloads"));

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);

                ToastUtils.show(context.getApplicationContext(), "文件下载失败，请在设置中开启下载管理", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Prefers the last path segment of the ObjNm query value. It falls back to
     * URLUtil.guessFileName when that value is absent or the segment is "", "." or "..". Example:
     * ObjNm=folder/report.pdf gives "report.pdf", while ObjNm=folder/ gives "" and falls back.
     */
    private String getFileName(String url, String contentDisposition, String mimeType) {
        // The contains test matches anywhere in the URL; getParam then needs a real query
        // parameter, and null falls through to the guess.
        if (url.contains("ObjNm")) {
            String name = getParam(url, "ObjNm");
            if (name != null) {
                name = name.substring(name.lastIndexOf('/') + 1);
                if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                    return URLUtil.guessFileName(url, contentDisposition, mimeType);
                }
            }
            if (name != null) {
                return name;
            }
        }
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    /**
     * 获取URL参数名对应的值
     *
     * @param param url
     * @param name  参数名
     * @return url参数名对应的值， 参数名不存在的话返回null
     */
    private String getParam(String param, String name) {
        if (!StringUtil.isEmpty(param, true)) {
            Uri uri = Uri.parse(param);
            // Uri returns the decoded value, or null when the parameter is absent.
            return uri.getQueryParameter(name);
        }
        return null;
    }

    /**
     * Reads the tracked download's single row and maps its status to a listener callback. Pending
     * and paused statuses match no case, so polling simply continues.
     */
    private void queryProgress() {

        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));

        if (cursor != null && cursor.moveToFirst()) {
            int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            LogUtils.d("下载状态：" + state);
            switch (state) {
                case DownloadManager.STATUS_RUNNING:
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Progress is reported only when the total is positive, which also keeps the
                    // ratio in the log from dividing by zero.
                    if (total > 0) {
                        long progress = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        LogUtils.d(String.format("total:%s soFar:%s ", total, progress) + progress * 1.0f / total);
                        if (mDownloadListener != null) {
                            mDownloadListener.onProgress(progress, total);
                        }
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    stopQueryProgress();

                    File mCacheFile = Environment.getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS);

                    total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    if (mDownloadListener != null) {
                        // The path is built from the public Downloads dir plus mFileName rather
                        // than read from the cursor, e.g. ".../Download/report.pdf".
                        String path = mCacheFile.getPath() + File.separator + mFileName;
                        LogUtils.d(path);
                        mDownloadListener.onFinish(path, total);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    if (mDownloadListener != null) {
                        mDownloadListener.onFailed();
                    }
                    // Also stops polling, so a failed download ends the loop.
                    removeDownload();
                    break;
            }
        } else {
            // A missing row or a null cursor is treated as failure and ends polling.
            stopQueryProgress();
            if (mDownloadListener != null) {
                mDownloadListener.onFailed();
            }
        }
        // Reached on every branch, so the cursor is always closed.
        closeCursor(cursor);
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 移除下载
     */
    public void removeDownload() {
        mDownloadManager.remove(mDownloadId);
        stopQueryProgress();
    }


    /***
     * 开始查询进度
     */
    private void startQueryProgress() {
        mDownloading = true;
        // Posting runs the first query on the next main-loop pass, without delay.
        mHandler.post(mProgressRunnable);
    }

    /**
     * 停止查询进度
     */
    private void stopQueryProgress() {
        mDownloading = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mProgressRunnable);
        }
    }

    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // queryProgress may clear mDownloading on a terminal status, so this check ends the
            // loop; a 10-second download gives about ten polls.
            queryProgress();
            if (mDownloading) {
                mHandler.postDelayed(mProgressRunnable, 1000);
            }
        }
    };

    /**
     * True only when the context was still alive at registration; it guards the unregister in
     * onDestroy.
     */
    private boolean isRegister = false;

    private void registerReceiver() {
        mReceiver = new DownloadCompleteReceiver();
        Context context = wf.get();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (context != null) {
            context.registerReceiver(mReceiver, intentFilter);
            isRegister = true;
        }
    }

    public void onDestroy() {
        // Exceptions from unregistering are swallowed so polling is still stopped.
        try {
            Context context = wf.get();
            if (context != null && mReceiver != null) {
                if (isRegister) {
                    context.unregisterReceiver(mReceiver);
                }
            }
        } catch (Exception e) {
        }
        stopQueryProgress();
    }

    /**
     * 根据文件路径打开文件
     */
    private void openFile(Context context, File file, String fileName) {

        String myfileurl = fileName;
        // The extension keeps its dot; a name without one yields ".", so the MIME lookup below
        // receives "". Example: "report.PDF" becomes ".pdf", and "pdf" is looked up.
        String ext = myfileurl.lastIndexOf('.') >= 0 ? myfileurl.substring(myfileurl.lastIndexOf('.')) : ".";
        ext = ext.toLowerCase(Locale.US);

        boolean isNeedMatch = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);

        StrictMode.VmPolicy oldVmPolicy = null;

        try {
            if (isNeedMatch) {
                oldVmPolicy = StrictMode.getVmPolicy();
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            String mimeString = myMime.getMimeTypeFromExtension(ext.substring(1));
            if (TextUtils.isEmpty(mimeString)) {
                // An unknown extension leaves the type empty and lets the system choose a viewer.
                mimeString = "";
            }
            Intent intent = new Intent();
            // NEW_TASK allows starting from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), mimeString);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context.getApplicationContext(), "无法打开后缀名为." + ext + "的文件！", Toast.LENGTH_SHORT);
        } finally {
            if (isNeedMatch) {
                StrictMode.setVmPolicy(oldVmPolicy);
            }
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        // Only one listener is held; each call replaces it, and null turns off callbacks.
        this.mDownloadListener = downloadListener;
    }

    /**
     * onProgress, onFinish and onFailed arrive on the main thread through mHandler, while onStart
     * runs on the thread that called downloadBySystem.
     */
    public interface DownloadListener {

        void onStart();

        void onProgress(long sofarSize, long totalSize);

        void onFinish(String path, long totalSize);

        void onFailed();
    }

}
