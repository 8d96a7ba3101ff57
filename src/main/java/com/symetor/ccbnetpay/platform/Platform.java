package com.symetor.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.symetor.ccbnetpay.message.CcbPayResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一种支付渠道。pay() 把商户串连同渠道标识提交给支付服务，应答（JSON）的各字段作为结果交给监听。
 * 支付服务地址是设置项（{@link #setPayServerUrl}）；没有设置时不发请求，结果为未支付（SUCCESS=N）。
 */
public abstract class Platform {

    public enum PayStyle {
        APP_OR_H5_PAY, APP_PAY, H5_PAY
    }

    /**
     * Shared by every channel and instance. It is volatile so a URL set on one thread is seen by
     * the pay thread.
     */
    private static volatile String payServerUrl;

    protected Activity activity;
    protected CcbPayResultListener listener;
    protected String params;
    protected PayStyle payStyle = PayStyle.APP_OR_H5_PAY;

    /**
     * Bound to the main looper so listener callbacks run on the UI thread, whichever thread called
     * pay().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** 支付服务地址，例如 http://127.0.0.1:8080/pay */
    public static void setPayServerUrl(String url) {
        payServerUrl = url;
    }

    /** 渠道标识，随商户串提交 */
    protected abstract String getPayChannel();

    /**
     * Checks run in order. With no listener, pay() returns silently. A missing activity or empty
     * params calls onFailed at once, on the calling thread, before any network work.
     */
    public void pay() {
        if (listener == null) {
            return;
        }
        if (activity == null) {
            listener.onFailed("请传入当前Activity");
            return;
        }
        if (TextUtils.isEmpty(params)) {
            listener.onFailed("商户串不能为空");
            return;
        }
        // Read once into a local so a concurrent setPayServerUrl cannot change the target partway
        // through the call.
        final String server = payServerUrl;
        if (TextUtils.isEmpty(server)) {
            // With no server set, an unpaid result goes to onSuccess, not onFailed, and is still
            // posted to the main thread.
            Map<String, String> unpaid = new HashMap<>();
            unpaid.put("SUCCESS", "N");
            unpaid.put("STATUS", "N");
            deliver(unpaid, null);
            return;
        }
        // Example: params "ORDERID=1" on the bank channel gives
        // "ORDERID=1&PAY_CHANNEL=CCB&PAY_STYLE=APP_OR_H5_PAY". The appended values are not
        // URL-encoded.
        final String body = params + "&PAY_CHANNEL=" + getPayChannel() + "&PAY_STYLE=" + payStyle.name();
        // Network I/O stays off the main thread. Any exception, including a non-200 status or a
        // body that is not JSON, becomes onFailed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(toMap(new JSONObject(post(server, body))), null);
                } catch (Exception e) {
                    deliver(null, "支付请求失败 " + e.getMessage());
                }
            }
        }, "ccb-pay").start();
    }

    private void deliver(final Map<String, String> result, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onSuccess(result);
                } else {
                    listener.onFailed(error);
                }
            }
        });
    }

    /**
     * Every value is flattened to its string form, so a nested object becomes its JSON text.
     */
    private static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /**
     * Connect and read timeouts are both 30 seconds. Any status other than 200 throws, and that
     * response body is never read.
     */
    private static String post(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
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
            // Runs even when writing or reading throws.
            conn.disconnect();
        }
    }

    /** 各渠道共用的建造者 */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected Activity activity;
        protected CcbPayResultListener listener;
        protected String params;
        protected PayStyle payStyle = PayStyle.APP_OR_H5_PAY;

        public B setActivity(Activity activity) {
            this.activity = activity;
            return (B) this;
        }

        public B setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return (B) this;
        }

        public B setParams(String params) {
            this.params = params;
            return (B) this;
        }

        /**
         * Copies every builder field, so setter calls made after build() do not change the
         * returned platform.
         */
        protected <P extends Platform> P fill(P platform) {
            platform.activity = activity;
            platform.listener = listener;
            platform.params = params;
            platform.payStyle = payStyle;
            return platform;
        }

        public abstract Platform build();
    }
}
