package com.symetor.fintech.app.commons.http.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述：格式化请求和返回的报文。
 * 请求：声明接受 JSON；返回：文本报文去掉 UTF-8 BOM 与首尾空白，空报文不改动，交给转换器解析。
 */
public class HttpFormatDataInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An Accept header the caller already set is kept.
        if (request.header("Accept") == null) {
            request = request.newBuilder().header("Accept", "application/json").build();
        }
        Response response = chain.proceed(request);

        ResponseBody body = response.body();
        // Binary bodies pass through untouched, because reading them as a string would alter their
        // bytes.
        if (body == null || !isText(body.contentType())) {
            return response;
        }
        // A body with no declared type is rebuilt as UTF-8 JSON.
        MediaType contentType = body.contentType() != null ? body.contentType() : JSON;
        // string() consumes the body, so the response must be rebuilt with the new content.
        String content = body.string();
        String formatted = content;
        // The BOM is removed separately because trim() only strips characters up to U+0020.
        if (formatted.startsWith("\uFEFF")) {
            formatted = formatted.substring(1);
        }
        formatted = formatted.trim();
        return response.newBuilder()
                .body(ResponseBody.create(contentType, formatted))
                .build();
    }

    /**
     * 没有声明类型的报文按 JSON 处理；图片、文件等二进制内容原样返回
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return true;
        }
        String type = mediaType.type();
        String subtype = mediaType.subtype();
        // Substring checks also match types such as "vnd.api+json" and "problem+xml".
        return "text".equals(type) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("javascript") || "x-www-form-urlencoded".equals(subtype);
    }
}
