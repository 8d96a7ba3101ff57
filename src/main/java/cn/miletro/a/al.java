package cn.miletro.a;

import okhttp3.Response;

/**
 * HTTP response; hands on to OkHttp's {@link Response}.
 */
public final class al {
    public final Response response;

    public al(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public am body() {
        // Null when OkHttp has no body; otherwise a new wrapper on every call.
        return response.body() == null ? null : am.a(response.body());
    }
}
