package com.symetor.keyboard.base;

import android.content.Context;
import android.widget.LinearLayout;

import com.symetor.keyboard.KeyboardStyle;

/**
 * 键盘的一行，按键按各自的weight分宽度。
 */
public class KeyRow extends LinearLayout {

    public KeyRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addKey(BaseKey key) {
        // keyHeight is scaled by density and then halved, e.g. 80 at density 2.0 gives 80 px.
        int height = (int) (KeyboardStyle.keyHeight * getResources().getDisplayMetrics().density / 2);
        // A width of 0 lets the weights alone split the row.
        LayoutParams params = new LayoutParams(0, height, key.getWeight());
        int margin = (int) KeyboardStyle.marginA;
        params.setMargins(margin, margin, margin, margin);
        addView(key, params);
    }
}
