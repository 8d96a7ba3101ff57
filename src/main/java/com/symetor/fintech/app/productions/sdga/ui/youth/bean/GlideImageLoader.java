package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.symetor.fintech.app.productions.sdga.R;

/**
 * The image picker's picture loader: Glide, sized to the requested width and height.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // img_no is shown while the picture loads and stays when the load fails.
        Glide.with(activity).load(path)
                .apply(new RequestOptions().override(width, height).placeholder(R.mipmap.img_no).error(R.mipmap.img_no))
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // The preview has no placeholder, so the view stays empty until the picture arrives or the
        // load fails.
        Glide.with(activity).load(path).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
