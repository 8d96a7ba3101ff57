package com.ralmetra.d;

/**
 * 请求结果（成功与否见 {@link HttpResponse#isSuccess()}）。
 */
public interface ResponseCallback {

    /**
     * Called on failure too; check isSuccess before reading the body.
     */
    void onResponse(HttpResponse response);
}
