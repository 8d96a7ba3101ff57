package com.eldero.android.extend;

import com.eldero.android.complat.http.HttpUtils;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Network of the Weex pages (bundles and page requests) over the SDK's OkHttp client.
 */
public class DefaultWXHttpAdapter implements IWXHttpAdapter {

    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        // Start is reported before the URL check, so an invalid URL still gives a start followed
        // by a finish.
        if (listener != null) {
            listener.onHttpStart();
        }
        // A missing, malformed or non-http(s) URL ends with status "-1" and no data.
        HttpUrl url = request.url == null ? null : HttpUrl.parse(request.url);
        if (url == null) {
            finish(listener, "-1", null, "Invalid URL: " + request.url);
            return;
        }
        Request.Builder builder = new Request.Builder().url(url);
        // paramMap entries are sent as request headers. header() replaces an earlier value of the
        // same name.
        if (request.paramMap != null) {
            for (Map.Entry<String, String> e : request.paramMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        // A null method means GET. GET and HEAD are sent without a body, since OkHttp rejects one
        // on them.
        String method = request.method == null ? "GET" : request.method.toUpperCase();
        if ("GET".equals(method) || "HEAD".equals(method)) {
            builder.method(method, null);
        } else {
            // The lookup is for the exact key "Content-Type"; any other casing falls back to form
            // encoding. A null body is sent empty, because OkHttp requires a body for methods such
            // as POST.
            String type = request.paramMap != null ? request.paramMap.get("Content-Type") : null;
            MediaType mediaType = MediaType.parse(type != null ? type : "application/x-www-form-urlencoded");
            builder.method(method, RequestBody.create(mediaType, request.body != null ? request.body : ""));
        }
        // enqueue runs the callbacks on an OkHttp worker thread, not the main thread.
        HttpUtils.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(listener, "-1", null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (listener != null) {
                        listener.onHeadersReceived(response.code(), response.headers().toMultimap());
                    }
                    // The whole body is read into memory, so progress is reported once with the
                    // full length.
                    byte[] data = response.body() != null ? response.body().bytes() : new byte[0];
                    if (listener != null) {
                        listener.onHttpResponseProgress(data.length);
                    }
                    finish(listener, String.valueOf(response.code()), data, response.isSuccessful() ? null : response.message());
                } finally {
                    // Closed even when a listener throws.
                    response.close();
                }
            }
        });
    }

    /**
     * errorCode and errorMsg are set only for a non-null message. A failure whose message is null
     * reports only the status code.
     */
    private static void finish(OnHttpListener listener, String statusCode, byte[] data, String errorMsg) {
        if (listener == null) {
            return;
        }
        WXResponse response = new WXResponse();
        response.statusCode = statusCode;
        response.originalData = data;
        if (errorMsg != null) {
            response.errorCode = statusCode;
            response.errorMsg = errorMsg;
        }
        listener.onHttpFinish(response);
    }
}
