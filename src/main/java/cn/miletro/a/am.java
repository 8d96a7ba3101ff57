package cn.miletro.a;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Response body; an OkHttp {@link ResponseBody} that reads from the one it wraps.
 */
public abstract class am extends ResponseBody {

    /**
     * All reads go to the wrapped body's own source, so the bytes can be read only once through
     * either.
     */
    public static am a(final ResponseBody body) {
        return new am() {
            @Override
            public MediaType contentType() {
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
