package com.symetor.fintech.app.commons.ga.ui.utils.updateapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.ui.bean.UpdateBean;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update manager's transport, over OkHttp 3. The version check is a GA request (the usual
 * headers and {"txnBodyCom": UpdateBean, "txnCommCom": ...} body) posted to the GA host plus the
 * update path; a successful answer (C-API-Status "00") hands on its C-Response-Body. The new package
 * is downloaded with progress. Every callback runs on the main thread.
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    private static final String SUCCESS_STATUS = "00";

    private final Activity mActivity;
    private final int mType;
    private final UpdateBean mUpdateBean;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These timeouts also apply to the package download; the read timeout counts per read, not for
     * the whole file.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * @param type       1 when the check goes to gsp/yypthl16019, otherwise gsp/fsx05003
     * @param updateBean body of the check
     */
    public OkGoUpdateHttpUtil(Activity activity, int type, UpdateBean updateBean) {
        this.mActivity = activity;
        this.mType = type;
        this.mUpdateBean = updateBean;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        Request.Builder builder = new Request.Builder().url(fullUrl(url)).get();
        for (Map.Entry<String, String> header : new GARequestConstructor.Builder(path(url)).build().getHeaders().entrySet()) {
            // Null header values are skipped because OkHttp's header() rejects null.
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        enqueueCheck(builder.build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callBack) {
        GARequestConstructor constructor = new GARequestConstructor.Builder(path(url))
                .setRequestBodyBean(mUpdateBean)
                .build();
        Request.Builder builder = new Request.Builder()
                .url(fullUrl(url))
                .post(constructor.getRequestBodyFromRequestBean());
        Map<String, String> headers = constructor.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        enqueueCheck(builder.build(), callBack);
    }

    private void enqueueCheck(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callBack, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // The body is read before the status check; string() consumes and closes it either
                // way.
                String text = body == null ? "" : body.string();
                if (!response.isSuccessful()) {
                    // A non-2xx answer is reported with its code, e.g. "服务器异常(500)".
                    postError(callBack, "服务器异常(" + response.code() + ")");
                    return;
                }
                final String result;
                try {
                    JSONObject envelope = JSON.parseObject(text);
                    // A null envelope, as for empty text, or any status other than "00" is an
                    // error. The server's C-Response-Desc is used when present.
                    if (envelope == null || !SUCCESS_STATUS.equals(envelope.getString("C-API-Status"))) {
                        String desc = envelope == null ? null : envelope.getString("C-Response-Desc");
                        postError(callBack, desc == null ? "版本检查失败" : desc);
                        return;
                    }
                    String responseBody = envelope.getString("C-Response-Body");
                    // A missing body is handed on as "{}" so onResponse always receives JSON text.
                    result = responseBody == null ? "{}" : responseBody;
                } catch (RuntimeException e) {
                    postError(callBack, "版本检查结果解析失败");
                    return;
                }
                // OkHttp calls back on its own worker thread, so every result is posted to the
                // main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(result);
                    }
                });
            }
        });
    }

    private void postError(final Callback callBack, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(error);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull final String path, @NonNull final String fileName,
                         @NonNull final FileCallback callback) {
        // Posted before the request, so onBefore runs ahead of any progress or result posted later
        // to the same queue.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore();
            }
        });
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                postFileError(callback, "下载失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    postFileError(callback, "下载失败(" + response.code() + ")");
                    return;
                }
                File dir = new File(path);
                if (!dir.exists() && !dir.mkdirs()) {
                    postFileError(callback, "无法创建下载目录");
                    return;
                }
                final File file = new File(dir, fileName);
                // -1 when the server sends no length; then no progress is reported, only the final
                // result.
                final long total = body.contentLength();
                long done = 0;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int read;
                    // Starts at -1 so the first chunk is always reported.
                    float lastProgress = -1;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            final float progress = done / (float) total;
                            // Throttled to about one post per 1% step plus the last chunk, e.g.
                            // about one post per 100 KB for a 10 MB package.
                            if (progress - lastProgress >= 0.01f || done == total) {
                                lastProgress = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress, total);
                                    }
                                });
                            }
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    postFileError(callback, "下载失败：" + e.getMessage());
                    // The finally block still closes both streams before this return takes effect.
                    return;
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                }
                // Posted only after the finally block has closed the file, so the receiver gets a
                // complete file.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(file);
                    }
                });
            }
        });
    }

    private void postFileError(final FileCallback callback, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The update path without its leading slash, as the GA request constructor takes it. */
    private static String path(String url) {
        // For example "/gsp/fsx05003" becomes "gsp/fsx05003".
        return url.startsWith("/") ? url.substring(1) : url;
    }

    private static String fullUrl(String url) {
        // An absolute URL is used as it is, without the GA host.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = Hosts.getInstance().getBaseIp();
        // Drops a trailing slash so that joining with "/gsp/fsx05003" gives no double slash.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (url.startsWith("/") ? url : "/" + url);
    }
}
