package cn.miletro.a;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSink;

/**
 * Request body; an OkHttp {@link okhttp3.RequestBody}, so it can be handed to OkHttp as it is.
 */
public abstract class RequestBody extends okhttp3.RequestBody {

    public static RequestBody create(MediaType type, String content) {
        return create(type, content.getBytes(Charset.forName("UTF-8")));
    }

    public static RequestBody create(MediaType type, final byte[] content) {
        final okhttp3.RequestBody body = okhttp3.RequestBody.create(type == null ? null : type.mediaType, content);
        return new RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }
}
