package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for UMeng's share picture: keeps the picture as the app gives it (URL, resource or bytes). */
public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, int resourceId) {
        this.source = resourceId;
    }

    public UMImage(Context context, byte[] data) {
        this.source = data;
    }
}
