package com.luck.picture.lib.config;

/** Kinds of media to pick, and the file suffix of a saved picture. */
public final class PictureMimeType {
    public static final String JPEG = ".jpeg";

    private static final int TYPE_ALL = 0;
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME type pattern to ask Android's picker for. */
    public static String mimeOf(int type) {
        return type == TYPE_IMAGE ? "image/*" : "*/*";
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
