package cn.miletro.a;

/**
 * Media type of a body; hands on to OkHttp's {@link okhttp3.MediaType}.
 */
public final class MediaType {
    final okhttp3.MediaType mediaType;

    private MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Parses a content type such as "application/json; charset=UTF-8"; null when it cannot be parsed.
     */
    public static MediaType parse(String value) {
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse(value);
        return mediaType == null ? null : new MediaType(mediaType);
    }

    public okhttp3.MediaType mediaType() {
        return mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
