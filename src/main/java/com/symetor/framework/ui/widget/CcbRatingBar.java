/*
 * Rating bar that uses the platform small rating-bar style as its default style attribute.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分条
 *
 */
public class CcbRatingBar extends RatingBar {

    /**
     * 可设置图片的必要属性
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public CcbRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CcbRatingBar(Context context, AttributeSet attrs) {
        // Passes ratingBarStyleSmall as the default style attribute, so the theme's small-bar
        // style applies unless the layout sets its own style.
        this(context, attrs, android.R.attr.ratingBarStyleSmall);//小圆点
    }

    public CcbRatingBar(Context context) {
        this(context, null);
    }
}
