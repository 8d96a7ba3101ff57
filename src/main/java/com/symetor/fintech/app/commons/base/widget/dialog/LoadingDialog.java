/*
 * Loading dialog that shows an animated image in a fixed layout. initView keeps the GIF drawable
 * found in the layout. It then has Glide load the loading image into the same view, caching the
 * decoded resource on disk.
 */
package com.symetor.fintech.app.commons.base.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.widget.special.SpecialRelativeLayoutView;
import com.symetor.fintech.commons.base.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends BaseDialog{
    private GifDrawable gifDrawable;
    Context context;
    public LoadingDialog(@NonNull Context context){
        super(context);
        this.context = context;
    }
    @Override
    protected int getLayout() {
        return R.layout.component_dialog_loading;
    }

    @Override
    protected void initView() {
        GifImageView gif_loading = findViewById(R.id.gif_img);
        // The field keeps the drawable present before Glide's load, so getIsRunning and
        // setLoopCount act on that drawable. The cast needs the layout to supply a GifDrawable.
        gifDrawable = (GifDrawable) gif_loading.getDrawable();
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_webview_loading);
        Glide.with(context).load(R.mipmap.icon_webview_loading).apply(requestOptions).into(gif_loading);
        SpecialRelativeLayoutView specialRelativeLayoutView = findViewById(R.id.specialRelativeLayoutView);
        specialRelativeLayoutView.isSpecial(false);
    }
    /**
     * Valid only after the first show, since gifDrawable is set in initView.
     */
    public boolean getIsRunning(){
        return gifDrawable.isRunning();
    }
    public void setLoopCount(int n){
        gifDrawable.setLoopCount(n);
    }

}
