package cn.miletro.a;

import okio.BufferedSource;

/**
 * Response body; an OkHttp {@link okhttp3.ResponseBody} that reads from the one it wraps.
 */
public abstract class ResponseBody extends okhttp3.ResponseBody {

    public static ResponseBody wrap(final okhttp3.ResponseBody body) {
        return new ResponseBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return body.source();
            }
        };
    }
}
