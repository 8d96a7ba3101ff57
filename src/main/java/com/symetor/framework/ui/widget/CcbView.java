/*
 * A View subclass that passes each of its four constructors to the matching View constructor and
 * adds no behaviour of its own.
 */
package com.symetor.framework.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * @title 对Android的view类进行个性化定制
 */
public class CcbView extends View {

    public CcbView(final Context context) {
        super(context);
    }

    public CcbView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CcbView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument View constructor exists only from API level 21.
     */
    @TargetApi(21)
    public CcbView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
