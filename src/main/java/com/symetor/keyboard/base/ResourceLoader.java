package com.symetor.keyboard.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * 键盘图片：从类路径的keyboard/目录读取（随键盘一起打包），没有时返回null。
 */
public class ResourceLoader {

    public static Drawable loadImage(String name) {
        // A null class loader is treated like a missing image.
        InputStream in = ResourceLoader.class.getClassLoader() == null ? null
                : ResourceLoader.class.getClassLoader().getResourceAsStream("keyboard/" + name);
        if (in == null) {
            return null;
        }
        try {
            // Data that cannot be decoded also gives null rather than an exception.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(bitmap);
        } finally {
            try {
                // Any close failure is ignored because the bitmap has already been decoded.
                in.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
