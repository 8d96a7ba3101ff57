package com.symetor.framework.download;

import android.graphics.Bitmap;

/**
 * 图片加载回调
 */
public abstract class ICcbBitmapLoadListener {

    // 图片加载开始
    public void onStart() {

    }

    // 图片加载成功
    public abstract void onSuccess(Bitmap bitmap);

    // 图片加载失败
    public void onFailure(Exception e) {

    }

}
