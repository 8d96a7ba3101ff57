package com.symetor.fintech.app.productions.sdga.widget.xnumberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A number pad of four rows of three keys: the ten digits, the extra key of its keyboard type (none, "." or
 * "X") and delete. A key tells the listener its code and text: a digit's code is its value, "." and "X" give
 * their character, delete gives {@link #KEYCODE_DELETE} and "". shuffleKeyboard() puts the digits in a
 * random order (for password entry).
 */
public class XNumberKeyboardView extends LinearLayout {

    /**
     * Negative codes can't clash with a digit's value (0 to 9) or with the char code of "." or
     * "X".
     */
    public static final int KEYCODE_DELETE = -12;
    private static final int KEYCODE_NONE = -10;

    /**
     * Digits in the order they go on the keys; shuffling reorders this list.
     */
    private final List<String> digits = new ArrayList<>();
    /**
     * The twelve keys row by row, so index = row * 3 + column. Key 9 is bottom left, 10 bottom
     * middle and 11 bottom right.
     */
    private final List<TextView> keys = new ArrayList<>();
    private OnNumberKeyboardListener onNumberKeyboardListener;
    @KeyboardType
    private int keyboardType = KeyboardType.number;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#E5E5E5"));
        for (int i = 1; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        digits.add("0");
        buildKeys();
        showKeys();
    }

    private void buildKeys() {
        int height = (int) (52 * getResources().getDisplayMetrics().density);
        // 1dp on every side, so neighbouring keys are 2dp apart.
        int gap = (int) (1 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final TextView key = new TextView(getContext());
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                key.setTextColor(Color.BLACK);
                key.setBackgroundColor(Color.WHITE);
                key.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the key's code, as set by setKey.
                        onKey((Integer) key.getTag(), key.getText().toString());
                    }
                });
                // Width 0 with weight 1 splits each row evenly among its three keys.
                LayoutParams lp = new LayoutParams(0, height, 1f);
                lp.setMargins(gap, gap, gap, gap);
                line.addView(key, lp);
                keys.add(key);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Keys 0..8 and 10 hold the digits, key 9 the type's extra key, key 11 delete. */
    private void showKeys() {
        for (int i = 0; i < 9; i++) {
            setKey(keys.get(i), digits.get(i), Integer.parseInt(digits.get(i)));
        }
        // The tenth digit in the list always sits on the bottom middle key.
        setKey(keys.get(10), digits.get(9), Integer.parseInt(digits.get(9)));
        switch (keyboardType) {
            case KeyboardType.digit:
                setKey(keys.get(9), ".", '.');
                break;
            case KeyboardType.idCard:
                setKey(keys.get(9), "X", 'X');
                break;
            default:
                setKey(keys.get(9), "", KEYCODE_NONE);
                break;
        }
        setKey(keys.get(11), "删除", KEYCODE_DELETE);
    }

    private void setKey(TextView key, String text, int code) {
        key.setText(text);
        key.setTag(code);
        // the type's blank key is no key: it leaves a gap in the pad
        key.setVisibility(code == KEYCODE_NONE ? INVISIBLE : VISIBLE);
    }

    private void onKey(int code, String text) {
        // Ignores the blank key, and any key pressed before a listener is set.
        if (code == KEYCODE_NONE || onNumberKeyboardListener == null) {
            return;
        }
        onNumberKeyboardListener.onNumberKey(code, code == KEYCODE_DELETE ? "" : text);
    }

    public void setKeyboardType(@KeyboardType int keyboardType) {
        this.keyboardType = keyboardType;
        // Redraws from the current digit order, so a shuffle survives a type change.
        showKeys();
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener onNumberKeyboardListener) {
        this.onNumberKeyboardListener = onNumberKeyboardListener;
    }

    /**
     * Puts the ten digits on the keys in a new random order.
     */
    public void shuffleKeyboard() {
        // SecureRandom gives an order that can't be worked out from a seed.
        Collections.shuffle(digits, new SecureRandom());
        showKeys();
    }
}
