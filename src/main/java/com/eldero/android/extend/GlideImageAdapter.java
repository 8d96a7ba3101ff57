package com.eldero.android.extend;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * Images of the Weex pages, loaded with Glide.
 */
public class GlideImageAdapter implements IWXImgLoaderAdapter {

    private final Context context;

    public GlideImageAdapter(Context context) {
        // The application context keeps the adapter from holding an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        if (view == null) {
            return;
        }
        // An empty URL clears the view so a reused view shows no old image.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        String temp = url.startsWith("//") ? "http:" + url : url;
        Glide.with(context).load(temp).into(view);
    }
}
