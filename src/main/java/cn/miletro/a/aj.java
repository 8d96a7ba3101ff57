package cn.miletro.a;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Request body; an OkHttp {@link RequestBody}, so it can be handed to OkHttp as it is.
 */
public abstract class aj extends RequestBody {

    public static aj a(ac type, String content) {
        // Always encodes as UTF-8, whatever charset the type names.
        return a(type, content.getBytes(Charset.forName("UTF-8")));
    }

    public static aj a(ac type, final byte[] content) {
        // A null type gives a body with no Content-Type.
        final RequestBody body = RequestBody.create(type == null ? null : type.mediaType, content);
        // Every call goes to the created body, so length and bytes always agree.
        return new aj() {
            @Override
            public MediaType contentType() {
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
