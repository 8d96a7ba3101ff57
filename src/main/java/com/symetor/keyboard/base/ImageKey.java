package com.symetor.keyboard.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 图片按键（如大小写、删除）。
 */
public class ImageKey extends BaseKey {

    /**
     * Either drawable may be null; with both null the key shows the plain key color.
     */
    public ImageKey(Context context, String text, String value, int keyCode, float weight, Drawable normal, Drawable pressed) {
        super(context, text, value, keyCode, weight, normal, pressed);
    }
}
