package com.symetor.fintech.app.commons.base.widget.special;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 描述：支持灰白模式的 LinearLayout：isSpecial(true) 时内容以灰度绘制，false 时恢复彩色。
 */
public class SpecialLinearLayoutView extends LinearLayout {

    public SpecialLinearLayoutView(Context context) {
        super(context);
    }

    public SpecialLinearLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialLinearLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void isSpecial(boolean special) {
        // Saturation 0 gives grayscale and 1 is the identity, so false restores color but leaves a
        // hardware layer in place.
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(special ? 0f : 1f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The layer paint's filter is applied to the whole layer, so children are grayed too, not
        // just this view's own drawing.
        setLayerType(LAYER_TYPE_HARDWARE, paint);
    }
}
