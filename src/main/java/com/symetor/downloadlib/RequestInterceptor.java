package com.symetor.downloadlib;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.util.Map;

/**
 * 请求发出前：声明接受gzip，并加上下载器设置的请求头。
 */
final class RequestInterceptor implements HttpRequestInterceptor {

    private final FileDownloader downloader;

    RequestInterceptor(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
        for (Map.Entry<String, String> header : downloader.headers.entrySet()) {
            request.setHeader(header.getKey(), header.getValue());
        }
    }
}
