package cn.miletro.a;

import okhttp3.MediaType;

/**
 * Media type of a body; hands on to OkHttp's {@link MediaType}.
 */
public final class ac {
    final MediaType mediaType;

    /**
     * Private, so instances come only from a(String), which never wraps null.
     */
    private ac(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Parses a content type such as "application/json; charset=UTF-8"; null when it cannot be parsed.
     */
    public static ac a(String value) {
        // MediaType.parse gives null on a malformed value instead of throwing.
        MediaType mediaType = MediaType.parse(value);
        return mediaType == null ? null : new ac(mediaType);
    }

    public MediaType a() {
        return mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
