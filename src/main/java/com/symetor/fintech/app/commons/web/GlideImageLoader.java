package com.symetor.fintech.app.commons.web;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * The image picker's picture loader, by Glide: local paths (or URLs) into the picker's grid and
 * preview.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Grid cells crop the picture to fill the cell, while the preview uses fitCenter and shows
        // the whole picture.
        Glide.with(activity).load(source(path)).apply(new RequestOptions().override(width, height).centerCrop())
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(source(path)).apply(new RequestOptions().override(width, height).fitCenter())
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

    private static Object source(String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")
                || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
