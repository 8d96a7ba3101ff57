package com.symetor.framework.crop;

import android.graphics.Bitmap;

/**
 * Abstract class with empty default bodies, so a subclass overrides only the crop callbacks it
 * needs and ignores the rest.
 */
public abstract class ICcbCropListener {
    /**
     * 图片返回成功
     *
     * @param bitmap
     */
    public void onCropComplete(Bitmap bitmap) {

    }

    /**
     * 图片剪切失败
     *
     * @param requestCode
     * @param resultCode
     * @param suggestionErrMsg
     */
    public void onFailed(int requestCode, int resultCode, String suggestionErrMsg) {

    }

    /**
     * 选择图片, 此回调时，直接返回的文件路径
     *
     * @param filePath
     */
    public void onChooseFinish(String filePath) {
    }

}
