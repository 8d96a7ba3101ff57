package com.symetor.keyboard.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 文字按键。
 */
public class KeyButton extends BaseKey {

    /**
     * Without images the background is KeyboardStyle.keyColor.
     */
    public KeyButton(Context context, String text, String value, int keyCode, float weight) {
        super(context, text, value, keyCode, weight);
    }

    /**
     * Either image may be null; the pressed look appears only when pressed is given.
     */
    public KeyButton(Context context, String text, String value, int keyCode, float weight, Drawable normal, Drawable pressed) {
        super(context, text, value, keyCode, weight, normal, pressed);
    }
}
