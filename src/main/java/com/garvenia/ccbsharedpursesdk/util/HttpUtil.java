package com.garvenia.ccbsharedpursesdk.util;

import android.os.Handler;
import android.os.Looper;

import com.garvenia.ccbsharedpursesdk.constant.CCbPayContant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 表单POST请求：在后台线程发送，结果回到主线程。
 * 银行服务地址是设置项：{@link #setHost} 给出后，以 {@link CCbPayContant#URL} 开头的地址改发到该主机；
 * 未设置时不会访问该固定地址，请求直接以失败回调。
 */
public class HttpUtil {

    public interface SendCallBack {
        void success(String result);

        void failed(Exception e);
    }

    /**
     * Unbounded cached pool: each post gets a thread, and idle threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static volatile String host;

    /** 银行服务主机，例如 http://127.0.0.1:8080/ */
    public static void setHost(String baseUrl) {
        host = baseUrl;
    }

    static String resolve(String url) throws IOException {
        if (url == null || url.length() == 0) {
            throw new IOException("empty url");
        }
        if (url.startsWith(CCbPayContant.URL)) {
            String h = host;
            // Without a host the request fails here instead of going to the fixed address.
            if (h == null || h.length() == 0) {
                throw new IOException("pay host not configured");
            }
            return (h.endsWith("/") ? h : h + "/") + url.substring(CCbPayContant.URL.length());
        }
        // Other addresses pass through unchanged.
        return url;
    }

    public static void httpSendPost(final String url, final String params, final SendCallBack callBack) {
        // The handler is bound to the main looper, so both callbacks run on the main thread
        // whichever thread called this.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Resolve errors, I/O errors and HTTP status errors all end in failed().
                    final String result = post(resolve(url), params);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.success(result);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.failed(e);
                        }
                    });
                }
            }
        });
    }

    private static String post(String url, String params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // 30 seconds each for connecting and for reading.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("User-Agent", CCbPayContant.USERAGENT);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            // Null params send an empty body.
            out.write((params == null ? "" : params).getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            // Any status other than 200 counts as a failure, including other 2xx codes.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("http status " + code);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buffer.write(b, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), "UTF-8");
        } finally {
            // disconnect runs even when writing or reading throws.
            conn.disconnect();
        }
    }
}
