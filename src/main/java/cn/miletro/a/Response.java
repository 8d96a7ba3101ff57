package cn.miletro.a;

/**
 * HTTP response; hands on to OkHttp's {@link okhttp3.Response}.
 */
public final class Response {
    public final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public ResponseBody body() {
        return response.body() == null ? null : ResponseBody.wrap(response.body());
    }
}
