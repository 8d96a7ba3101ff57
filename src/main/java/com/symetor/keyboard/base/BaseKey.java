package com.symetor.keyboard.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.symetor.keyboard.KeyboardStyle;
import com.symetor.keyboard.key.KeyEventListener;

/**
 * 一个按键：显示文字text，按下时送出值value（为null时送出功能键码keyCode），在所在行中按weight分宽度。
 * setPrivateOnClickListener的监听在键值送出之前调用（如大小写切换）。
 */
public class BaseKey extends TextView {

    private CharSequence value;
    private final int keyCode;
    private final float weight;
    private KeyEventListener keyEventListener;
    private OnClickListener privateListener;

    public BaseKey(Context context, String text, String value, int keyCode, float weight) {
        this(context, text, value, keyCode, weight, null, null);
    }

    public BaseKey(Context context, String text, String value, int keyCode, float weight, Drawable normal, Drawable pressed) {
        super(context);
        this.value = value;
        this.keyCode = keyCode;
        this.weight = weight;
        setText(text);
        setGravity(Gravity.CENTER);
        setTextColor(KeyboardStyle.textColor);
        setTextSize(KeyboardStyle.textSizeA);
        setBackgroundStates(normal, pressed);
        // Calling setOnClickListener later replaces this handler and key events stop; use
        // setPrivateOnClickListener instead.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the key event, so a listener that calls setTextAndValue changes what
                // this same click sends.
                if (privateListener != null) {
                    privateListener.onClick(v);
                }
                if (keyEventListener != null) {
                    // Value is read at click time. A null value sends null text, and listeners
                    // then go by keyCode.
                    keyEventListener.onKey(BaseKey.this, BaseKey.this.keyCode,
                            BaseKey.this.value == null ? null : BaseKey.this.value.toString());
                }
            }
        });
    }

    private void setBackgroundStates(Drawable normal, Drawable pressed) {
        // With no images at all, the key shows the flat KeyboardStyle.keyColor.
        if (normal == null && pressed == null) {
            setBackgroundColor(KeyboardStyle.keyColor);
            return;
        }
        // StateListDrawable uses the first state that matches. The empty state matches everything,
        // so it must be added after the pressed state or the pressed image never shows.
        StateListDrawable states = new StateListDrawable();
        if (pressed != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (normal != null) {
            states.addState(new int[]{}, normal);
        }
        setBackgroundDrawable(states);
    }

    /**
     * Never null: a key without a value gives an empty string here, while click events still pass
     * null.
     */
    public CharSequence getValue() {
        return value == null ? "" : value;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public float getWeight() {
        return weight;
    }

    public void setTextAndValue(String text, String value) {
        setText(text);
        this.value = value;
    }

    /** 按常态/按下态图片名称换图 */
    public void setImages(String normal, String pressed) {
        // A missing image loads as null; if both are missing, the key goes back to the plain
        // color.
        setBackgroundStates(ResourceLoader.loadImage(normal), ResourceLoader.loadImage(pressed));
    }

    public void setPrivateOnClickListener(OnClickListener listener) {
        this.privateListener = listener;
    }

    public void setKeyEventListener(KeyEventListener listener) {
        this.keyEventListener = listener;
    }
}
