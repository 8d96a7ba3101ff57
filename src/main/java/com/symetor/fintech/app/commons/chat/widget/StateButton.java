package com.symetor.fintech.app.commons.chat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Rounded button that looks different when pressed and when disabled (the chat's "发送").
 */
public class StateButton extends AppCompatButton {
    private static final int NORMAL = Color.parseColor("#1F7BF2");
    private static final int PRESSED = Color.parseColor("#1863C4");
    private static final int DISABLED = Color.parseColor("#B4B4B4");

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        // buttonStyle keeps the platform button's text and padding; the background is then
        // replaced.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 4dp corner radius, converted to pixels.
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry that matches. Disabled must stay first so it
        // beats pressed, and the empty set must stay last as the default.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(DISABLED, radius));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(PRESSED, radius));
        background.addState(new int[]{}, shape(NORMAL, radius));
        setBackground(background);
        // The text is white in every state, disabled included.
        setTextColor(new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.WHITE}));
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
