package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/** Where picked and compressed pictures are kept. */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
