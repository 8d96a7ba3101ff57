package com.symetor.fintech.app.commons.base.widget.button.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * 描述：通用圆角按钮。按下、不可用各有自己的背景色；不可用时为灰色。
 */
public class CommonButton extends Button {

    private static final int DEFAULT_NORMAL_COLOR = Color.parseColor("#1E82D2");
    private static final int DEFAULT_PRESSED_COLOR = Color.parseColor("#1869AA");
    private static final int DEFAULT_DISABLED_COLOR = Color.parseColor("#C8C8C8");

    private int normalBackgroundColor = DEFAULT_NORMAL_COLOR;
    private int pressedBackgroundColor = DEFAULT_PRESSED_COLOR;
    private final int disabledBackgroundColor = DEFAULT_DISABLED_COLOR;
    private float cornerRadius;

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, e.g. 12 px at density 3. It is set before updateBackground because every
        // shape reads it.
        cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setAllCaps(false);
        updateBackground();
    }

    public void setNormalBackgroundColor(int color) {
        this.normalBackgroundColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        this.pressedBackgroundColor = color;
        updateBackground();
    }


    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so disabled must come before
        // pressed and the empty catch-all must be last.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, shape(disabledBackgroundColor));
        drawable.addState(new int[]{android.R.attr.state_pressed}, shape(pressedBackgroundColor));
        drawable.addState(new int[]{}, shape(normalBackgroundColor));
        // Each setter rebuilds the whole state list, so a color change shows on the next draw.
        setBackground(drawable);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }
}
